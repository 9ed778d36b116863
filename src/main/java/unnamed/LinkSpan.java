package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galvarex.app.ui.webview.WebViewActivity;

public class LinkSpan extends ClickableSpan {

  private String url;

  public LinkSpan(String url) {
    this.url = url;
    if (!url.startsWith("http")) {
      TextPaint paint = new TextPaint();
      paint.setColor(Color.BLACK);
      paint.linkColor = Color.BLACK;
      updateDrawState(paint);
    }
  }

  public String getUrl() {
    return url;
  }

  @Override
  public void onClick(View widget) {
    // This check is stricter than the constructor's "http" prefix test, so a URL such as "httpfoo"
    // is not opened.
    if (url.startsWith("http://") || url.startsWith("https://")) {
      Intent intent = new Intent();
      intent.setData(Uri.parse(url));// url为你要链接的地址
      intent.setClass(widget.getContext(), WebViewActivity.class);
      widget.getContext().startActivity(intent);
    }
  }
}
