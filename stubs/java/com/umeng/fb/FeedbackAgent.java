// Stand-in for Umeng's feedback SDK (com.umeng.fb), which is not served here: it starts the service's
// conversation screen by Intent; that screen is the SDK's own and is not written.
package com.umeng.fb;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, "com.umeng.fb.ConversationActivity"));
        context.startActivity(intent);
    }
}
