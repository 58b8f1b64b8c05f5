package app.files;

import androidx.appcompat.app.AppCompatActivity;

import app.support.Host;

/** Base of the app's screens (also named base.BaseActivity in the tree). */
public class BaseActivity extends AppCompatActivity implements Host {
}
