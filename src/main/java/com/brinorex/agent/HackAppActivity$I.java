package com.brinorex.agent;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.ads.vu0;
import com.jalbetro.apptool.gp.R;

import background.BackgroundThread;
import base.BaseActivity;
import dispatch.IntentDispatcher;
import tasks.IndexedRunnable;

/** Shows a bit of 'progress'. */
public class HackAppActivity$I extends BaseActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Messages run on the shared background thread's looper, not the main thread.
     */
    public final vu0 handler = new vu0(this, BackgroundThread.instance.getLooper(), 2);

    public HackAppActivity$I() {
        super(0);
    }

    /**
     * Drops any pending finish so only the latest delay counts; skipped once finishing.
     */
    public final void scheduleFinish(long delay) {
        if (!isFinishing()) {
            handler.removeMessages(-16);
            handler.sendEmptyMessageDelayed(-16, delay);
        }
    }

    /**
     * Null intents are ignored; others go to the dispatcher with code 127.
     */
    public final void forwardIntent(Intent intent) {
        if (intent != null) {
            IntentDispatcher.getInstance().dispatch(127, getBaseContext(), intent);
        }
    }

    /**
     * Stays up to 5000 ms when launched with an intent, otherwise finishes after 1000 ms.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layer_ui_progress);
        final long delay;
        Intent intent = getIntent();
        if (intent != null) {
            // Runs 50 ms later, after the forward below has already been issued.
            handler.postDelayed(new IndexedRunnable(this, 8, intent), 50);
            forwardIntent(intent);
            delay = 5000;
        } else {
            delay = 1000;
        }
        scheduleFinish(delay);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forwardIntent(intent);
    }

    /**
     * Leaving the foreground replaces the longer onCreate timer with a 100 ms finish.
     */
    @Override
    public final void onPause() {
        super.onPause();
        scheduleFinish(100);
    }
}
