package com.lanrano.alerto_sos.childSafety;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.childSafety.beans.ParentBean;
import com.lanrano.alerto_sos.community.database.ParentDetailsManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the child-safety tests: a signed-in user, links already on the phone, and
 * reading what a screen shows.
 */
public abstract class ChildSafetyBase extends WithBackend {

    protected static void signIn(String mobile, String firstName) {
        new SharedPrefManager(RuntimeEnvironment.getApplication()).saveUserLogin(new UserLoginBean(mobile, firstName, "",
                "", "", true, true, "", "", "1", "1", "1", "1"));
    }

    /**
     * A link between a parent and a child on this phone, as a download stores it; returns its
     * local id.
     */
    protected static String storeLink(String parent, String parentName, String child, String childName, String relation) {
        ParentBean bean = new ParentBean();
        bean.setParent_mobNo(parent);
        bean.setParent_name(parentName);
        bean.setChild_mobNo(child);
        bean.setChild_name(childName);
        bean.setRelation(relation);
        bean.setActive_status("1");
        bean.setServer_id("0");
        bean.setIs_updated("done");
        ParentDetailsManager db = new ParentDetailsManager(RuntimeEnvironment.getApplication());
        db.insertParentDetails(bean, 0);
        java.util.List<ParentBean> rows = db.getParentChilds(parent);
        rows.addAll(db.getParentChildsExceptSelf(parent, parent));
        for (ParentBean row : rows) {
            if (row.getChild_mobNo().equals(child)) return row.getId();
        }
        throw new AssertionError("link not stored");
    }

    /** The activity the screen started last, as an Intent (null when none). */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest start of a service of this class, passing over the other services started. */
    protected static Intent startedService(Class<?> service) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(service.getName())) return next;
        }
        return null;
    }

    /** Lays out a RecyclerView so its rows exist, and returns row i. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Every text shown under a view, joined by "|". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
