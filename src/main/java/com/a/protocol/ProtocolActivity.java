/*
 * Shows the consent layout and waits for one of its two buttons. Agree stores the consent through
 * SharedInfoService before it starts GameSplashActivity, so the new splash already reads the
 * stored value. Disagree only finishes and writes nothing.
 */
package com.a.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a.yfbzitmlhx.GameSplashActivity;
import com.huawei.hms.ads.sdk.R;

/**
 * Asks for consent to the privacy terms. Agreeing keeps it and goes back to the splash; disagreeing
 * leaves without consent.
 */
public class ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        findViewById(R.id.protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedInfoService.getInstance(ProtocolActivity.this).setIsAgreeProtocol(true);
                startActivity(new Intent(ProtocolActivity.this, GameSplashActivity.class));
                // Finishing this screen removes it from the back stack, so going back from the
                // splash does not return here.
                finish();
            }
        });
        findViewById(R.id.protocol_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
