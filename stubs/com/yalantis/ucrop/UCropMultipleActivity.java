package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Stand-in for the fork's multi-image crop screen (not served by any registry): re-encodes each of
 * "elmago.InputUriArray" whole (its crop frame can't be changed) to "elmago.OutputUri" with "-N"
 * before the extension, and returns them in order as "elmago.OutputUriList".
 */
public class UCropMultipleActivity extends UCropActivity {

    @Override
    protected void finishWith(Intent result) {
        ArrayList<Uri> inputs = getIntent().getParcelableArrayListExtra("elmago.InputUriArray");
        String output = getIntent().<Uri>getParcelableExtra("elmago.OutputUri").toString();
        ArrayList<Uri> outputs = new ArrayList<>();
        for (int i = 0; i < inputs.size(); i++) {
            Uri out = Uri.parse(output.replaceFirst("(\\.\\w+)?$", "-" + i + "$1"));
            if (!crop(this, inputs.get(i), out)) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            outputs.add(out);
        }
        setResult(RESULT_OK, result.putParcelableArrayListExtra("elmago.OutputUriList", outputs));
        finish();
    }
}
