package app.files2;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens (also named base.BaseActivity in the tree). */
public class BaseActivity extends AppCompatActivity {
}
