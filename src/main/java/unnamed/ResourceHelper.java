/*
 * Base for list delegates over List<T> that adds resource shortcuts. Colors and strings come from
 * the Resources of the application-wide instance rather than from a view's Context, while inflate
 * builds item views from the parent's context.
 */
package unnamed;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvarex.app.app.BaseApplication;

import java.util.List;

public abstract class ResourceHelper<T> implements ListDelegate<List<T>> {
    protected int getColor(@ColorRes int color){
        return BaseApplication.getBaseInstance().getResources().getColor(color);
    }

    public View inflate(int viewType, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false the parent only supplies layout params. The inflated view is
        // returned unattached, for the caller to add.
        return inflater.inflate(viewType, parent, false);
    }

    protected String formatString(@StringRes int resId, Object... formatArgs){
        return BaseApplication.getBaseInstance().getResources().getString(resId, formatArgs);
    }

    protected String getString(@StringRes int resId){
        return BaseApplication.getBaseInstance().getResources().getString(resId);
    }
}
