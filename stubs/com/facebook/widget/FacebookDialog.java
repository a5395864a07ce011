// Stand-in for Facebook's SDK: hands the share to the Facebook app, when one is installed, by an intent.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FacebookDialog {
    public enum ShareDialogFeature { SHARE_DIALOG }

    public static class PendingCall {
        public static final int REQUEST_CODE = 0xFB;
    }

    private final Activity activity;
    private final Intent intent;

    FacebookDialog(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    static Intent shareIntent() {
        return new Intent(Intent.ACTION_SEND).setPackage("com.facebook.katana");
    }

    /** True only when an installed app answers the share intent. */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        // This stub ignores the features: any activity in the Facebook package that takes
        // ACTION_SEND counts, unlike the SDK, which also checks that the installed app supports
        // them.
        return context.getPackageManager().resolveActivity(shareIntent(), 0) != null;
    }

    public PendingCall present() {
        activity.startActivityForResult(intent, PendingCall.REQUEST_CODE);
        return new PendingCall();
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private final Intent intent = shareIntent();

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setName(String name) {
            intent.putExtra("name", name);
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            intent.putExtra("picture", picture);
            return this;
        }

        public ShareDialogBuilder setLink(String link) {
            intent.putExtra("link", link);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, intent);
        }
    }
}
