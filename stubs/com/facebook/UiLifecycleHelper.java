// Stand-in for Facebook's SDK: keeps the share dialog's pending call. No sign-in service is here.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private FacebookDialog.PendingCall pendingCall;

    /** The callback would hear of a sign-in session; there is none here and the screens pass null. */
    public UiLifecycleHelper(Activity activity, Object callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }

    /** The share's result ends the call that is tracked. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingCall != null && requestCode == FacebookDialog.PendingCall.REQUEST_CODE)
            pendingCall = null;
    }
}
