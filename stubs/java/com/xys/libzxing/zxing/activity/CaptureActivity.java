// Stand-in for com.xys:libzxing's CaptureActivity (not served). The camera scanner is not rebuilt: this screen returns at once, with the "result" extra it was started with (none gives an empty result).
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("result", getIntent().getStringExtra("result"));
        setResult(RESULT_OK, result);
        finish();
    }
}
