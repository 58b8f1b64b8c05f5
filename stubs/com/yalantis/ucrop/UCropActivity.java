package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen (the "elmago." fork; not served by any registry). It shows the
 * picture and a "Crop" button; the crop frame is the whole picture and can't be changed, so the
 * button re-encodes the picture to "elmago.OutputUri" as PNG and returns that URI with RESULT_OK.
 * Other options are ignored.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra("elmago.InputUri");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageURI(input);
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> finishWith(new Intent()));
        root.addView(crop);
        root.addView(image);
        setContentView(root);
    }

    /** Crops each input to its output; a failed write cancels. */
    protected void finishWith(Intent result) {
        Uri output = getIntent().getParcelableExtra("elmago.OutputUri");
        if (!crop(this, getIntent().getParcelableExtra("elmago.InputUri"), output)) {
            // A failed decode or write cancels here, unlike uCrop, which returns its RESULT_ERROR
            // code with the error.
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, result.putExtra("elmago.OutputUri", output));
        }
        finish();
    }

    static boolean crop(Context context, Uri input, Uri output) {
        try (InputStream in = context.getContentResolver().openInputStream(input);
             OutputStream out = context.getContentResolver().openOutputStream(output)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
