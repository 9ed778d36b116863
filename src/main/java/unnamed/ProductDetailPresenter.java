/*
 * Loads one product's detail and price charts and sends status, touch and publish requests for it.
 * Each request goes through subscribeWithError with two small Action1 adapters, which route the
 * result or the error back to a package-private method here. Those methods either store data and
 * forward it to the caller's callback, or push a text to subject. Chart lists are cached per
 * period. productId, which loadChart sends, is set only by a successful detail load.
 */
package unnamed;

import com.galvarex.app.R;
import com.galvarex.app.http.ResponseJson;
import com.galvarex.app.model.RecommendModel;
import com.galvarex.app.model.UserModel;
import com.galvarex.app.model.db.InitDaoHelper;
import com.galvarex.app.model.entity.ProductChartInfo;
import com.galvarex.app.model.entity.ProductDetailInfo;
import com.galvarex.app.util.Utils;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class ProductDetailPresenter extends RxViewModel {

	public static final int PERIOD_ALL = 0;
	public static final int PERIOD_30_DAYS = 30;
	public static final int PERIOD_90_DAYS = 90;
	public static final int PERIOD_180_DAYS = 180;

	private long productRecordId;
	private String productId;

	private List<ProductChartInfo> chartAll;
	private List<ProductChartInfo> chart30;
	private List<ProductChartInfo> chart90;
	private List<ProductChartInfo> chart180;
	private ProductDetailInfo productDetail;

	/**
	 * The record id comes from the "id" long extra. When that is 0 and the intent carries a data
	 * URI, the URI's "id" query parameter is parsed instead.
	 */
	public ProductDetailPresenter(Object target) {
		super(target);
		this.productRecordId = this.getActivity().getIntent().getLongExtra("id", 0L);
		if (this.getActivity().getIntent().getData() != null && this.productRecordId == 0) {
			this.productRecordId = Utils
					.getLong(this.getActivity().getIntent().getData().getQueryParameter("id"));
		}
	}
	/**
	 * Each error path here turns the Throwable into text with getErrorMessage and pushes it to
	 * subject.
	 */
	void showUpdateError(Throwable error) {
		this.subject.onNext(getErrorMessage(error));
	}

	void showUpdateResult(ResponseJson json) {
		if (json.isOk()) {
			this.subject.onNext(getString(R.string.text_success));
		} else {
			this.subject.onNext(json.msg);
		}
	}

	/**
	 * On success the list is cached for its period, so the next loadChart for it needs no request;
	 * other periods are forwarded but not cached. On failure only the server's msg is pushed.
	 */
	void handleChartResult(int period, Action1 action, ResponseJson json) {
		if (json.isOk()) {
			switch (period) {
			case PERIOD_ALL:
				this.chartAll = (List) json.data;
				break;
			case PERIOD_30_DAYS:
				this.chart30 = (List) json.data;
				break;
			case PERIOD_90_DAYS:
				this.chart90 = (List) json.data;
				break;
			case PERIOD_180_DAYS:
				this.chart180 = (List) json.data;
				break;
			default:
				break;
			}
			Observable.just(json.data).subscribe(action);
		} else {
			this.subject.onNext(json.msg);
		}
	}

	/**
	 * Stores the detail, reuses its embedded chart as the 90-day cache and keeps productId for
	 * later chart requests. An exception thrown by the callback goes to onChartError.
	 */
	void handleDetailResult(Action1 action, ResponseJson json) {
		if (json.isOk()) {
			this.productDetail = (ProductDetailInfo) json.data;
			this.chart90 = ((ProductDetailInfo) json.data).chart;
			this.productId = ((ProductDetailInfo) json.data).productId;
			Observable.just(json.data).subscribe(action, DetailChartErrorAction.create(this));
		} else {
			this.subject.onNext(json.msg);
		}
	}

	void showSuccessToast(ResponseJson json) {
		if (json.isOk()) {
			this.subject.onNext(getString(R.string.text_success));
		} else {
			this.subject.onNext(json.msg);
		}
	}

	final void showError(Throwable error) {
		this.subject.onNext(getErrorMessage(error));
	}

	void showPublishResult(ResponseJson json){
		if (json.isOk()) {
			this.subject.onNext(getString(R.string.text_success));
		} else {
			this.subject.onNext(json.msg);
		}
	}

	final void onDetailError(Throwable error) {
		this.subject.onNext(getErrorMessage(error));
	}

	final void onChartError(Throwable error) {
		this.subject.onNext(getErrorMessage(error));
	}

	final void onTouchError(Throwable error) {
		this.subject.onNext(getErrorMessage(error));
	}

	void onPublishError(Throwable error) {
		this.subject.onNext(getErrorMessage(error));
	}

	/**
	 * Returns a cached list synchronously when one exists; otherwise it requests the chart for
	 * productId and period, and handleChartResult caches the result.
	 */
	public void loadChart(int period, Action1<List<ProductChartInfo>> action) {
		switch (period) {
		case PERIOD_ALL:
			if (this.chartAll != null) {
				Observable.just(this.chartAll).subscribe(action);
				return;
			}
			break;
		case PERIOD_30_DAYS:
			if (this.chart30 != null) {
				Observable.just(this.chart30).subscribe(action);
				return;
			}
			break;
		case PERIOD_90_DAYS:
			if (this.chart90 != null) {
				Observable.just(this.chart90).subscribe(action);
				return;
			}
			break;
		case PERIOD_180_DAYS:
			if (this.chart180 != null) {
				Observable.just(this.chart180).subscribe(action);
				return;
			}
			break;
		default:
			break;
		}
		subscribeWithError(RecommendModel.priceChart(this.productId, period),
				DetailChartLoadAction.create(this, period, action),
				DetailPublishResultErrorAction.create(this));
	}

	public void loadDetail(Action1<ProductDetailInfo> action) {
		subscribeWithError(
				UserModel.getInstance().isAdmin() ? RecommendModel.insightDetail(this.productRecordId)
						: RecommendModel.detail(this.productRecordId),
				DetailChartResultAction.create(this, action),
				DetailLoadErrorAction.create(this));
	}

	/**
	 * Maps a status code to the name sent to the server, e.g. -80 sends SOLD_OUT; codes not listed
	 * return without making a request.
	 */
	public void updateStatus(int status) {
		String str;
		switch (status) {
		case 1:
			str = "NORMAL";
			break;
		case 10:
			str = "LOWEST";
			break;
		case -20:
			str = "RISE_PRICE";
			break;
		case -80:
			str = "SOLD_OUT";
			break;
		case -50:
			str = "EXPIRED";
			break;
		case -100:
			str = "DOWN_SHLF";
			break;
		case -10:
			str = "HIDDEN";
			break;
		default:
			return;
		}
		subscribeWithError(RecommendModel.updateStatus(this.productRecordId, str),
				DetailUpdateResultAction.create(this), DetailUpdateErrorAction.create(this));
	}

	public void touch() {
		subscribeWithError(RecommendModel.touch(this.productRecordId),
				DetailTouchResultAction.create(this), DetailTouchErrorAction.create(this));
	}

	public void publish() {
		subscribeWithError(RecommendModel.publish(this.productRecordId),
				DetailPublishResultAction.create(this), DetailPublishErrorAction.create(this));
	}

	/**
	 * This getter and those below return an empty string until a detail has loaded.
	 */
	public String getSubTitle() {
      return productDetail!=null?productDetail.subTitle:"";
	}
	public String getTitle() {
		return productDetail!=null?productDetail.title:"";
	}
     public String getFullTitle(){
		 return productDetail != null ? productDetail.title + productDetail.subTitle : "";
	 }

	public String getShareUrl() {
		return productDetail != null ? productDetail.shareUrl : "";
	}

	public String getLogoUrl() {
		// Joins the prefix from InitDaoHelper, the logo path and a fixed image-processing query.
		return productDetail!=null?InitDaoHelper.getInstance().getQinNiu()+productDetail.logo+ "?imageView2/2/w/250/h/250/q/90":"";
	}
	public String getDisplayTitle(){
		return productDetail != null ? productDetail.title + productDetail.subTitle : "";
	}
}
