/*
 * Maps layout IDs and view tags to binding classes for the data binding runtime. getLayoutId turns
 * a root view tag into a layout ID, getDataBinder turns that ID plus a view into a binding, and
 * convertBrIdToString turns a variable ID back into its name through a table ordered like the BR
 * constants.
 */
package android.databinding;
import com.fenlanix.media.videoplatform.BR;
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.fenlanix.media.videoplatform.R.layout.fragment_news_details:
                    return com.fenlanix.media.videoplatform.databinding.FragmentNewsDetailsBinding.bind(view, bindingComponent);
        }
        // Any layout ID other than the news details layout yields null rather than an exception.
        return null;
    }
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // The switch has no cases, so this overload returns null for every layout.
        switch(layoutId) {
        }
        return null;
    }
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/fragment_news_details_0":
                return com.fenlanix.media.videoplatform.R.layout.fragment_news_details;
        }
        return 0;
    }
    String convertBrIdToString(int id) {
        // With two keys, ID 0 gives "_all" and ID 1 gives "newsDetails"; 2 or -1 gives null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"newsDetails"};
    }
}
