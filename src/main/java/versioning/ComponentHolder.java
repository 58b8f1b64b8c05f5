/*
 * Plays one of many roles picked by the final int kind, holding a matching object in value. Each
 * interface method casts value to the type it expects, so calling a method that doesn't fit the
 * stored object fails with ClassCastException. The int constructor builds a default value for some
 * kinds: a main-thread Handler, atomic counters, an empty deque pool or a cache config; kind 9
 * gets nothing and any other kind gets an empty HashSet. The Bundle-backed kind reads notification
 * fields: getString resolves the "gcm.n." keys and the typed getters parse on top of it, logging
 * and returning null on bad input. The other methods forward to content info, image loading,
 * stream encoding, insets, billing setup and activity callbacks.
 */
package versioning;

import request.ResultHolder;
import request.RequestResult;
import request.RequestState;
import request.RequestSource;

import loader.BitmapLoader;
import loader.CacheConfig;
import loader.DefaultLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderKind;
import loader.RequestParams;
import loader.ResourceFetcher;
import com.bumptech.glide.load.model.UriLoader;



import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import viewcompat.ViewCompatListener;

import tasks.ResultCallback;
import tasks.ServiceHolder;
import tasks.TextCallback;

import insets.ViewInsetsState;

import chars.CharUtils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerItemBinding;
import app.bridge.MultiTypeHolder;
import app.camera.EmptyScanListener;
import app.camera.BillingCallbacks;
import app.gallery.GalleryAdapter;
import app.gallery.ThumbnailAdapter;
import app.support.MultiHandler;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import typefaces.TypefaceHolder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import response.ResponseHandler;

import results.ResultListener;

import listeners.ResponseListener;

import storage.ContextTask;
import storage.StoreDefaults;

import model.Album;


import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.obrirel.thanhimagepicker.activities.ImagePickerActivity;
import com.excel.spreadsheet.reader.MyApplication;
import com.excel.spreadsheet.reader.activities.CameraActivity;
import com.excel.spreadsheet.reader.activities.PurchaseActivity;
import com.excel.spreadsheet.reader.activities.result.ScanResultActivity;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;

import store.LiveDataBuilder;


import javax.inject.Provider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import widget.Clearable;
import widget.Recyclable;


import org.json.JSONArray;
import org.json.JSONException;


import analytics.Analytics;

import content.ContentInfoSource;

import recycling.RecycledItem;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import kotlin.jvm.internal.Intrinsics;

/** Multi-purpose holder whose role and {@code value} type are selected by {@code kind}. */
public final class ComponentHolder implements
    ContentInfoSource,
    LoaderFactory,
    Encoder,
    UriLoader.LocalUriFetcherFactory,
    ResponseHandler,
    OnApplyWindowInsetsListener,
    ResultCallback,
    ViewCompatListener,
    ResultListener,
    ResponseListener,
    Provider,
    Clearable,
    Recyclable,
    handlers.ResultHandler,
    BillingClientStateListener {

  /**
   * Shared static slot; volatile so a write on one thread is seen by readers on other threads.
   */
  public static volatile ComponentHolder instance;

  /**
   * Fixed at construction; decides which cast each method's use of value needs.
   */
  public final int kind;
  /**
   * Role-specific payload, mutable and not type-checked when it is set.
   */
  public Object value;

  /**
   * Wraps an object that is already built, with no check that it fits the kind, so a mismatch only
   * shows up when a method casts value.
   */
  public ComponentHolder(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  /**
   * Unlisted kinds fall through to default and get an empty HashSet, which VersionInfo later locks
   * on and copies.
   */
  public ComponentHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 10:
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // On API 28 and up, Handler.createAsync gives a main-looper handler whose messages are
        // sent asynchronously.
        if (Build.VERSION.SDK_INT >= 28) {
          handler = Handler.createAsync(mainLooper);
        } else {
          // Below API 28 the (Looper, Callback, boolean) constructor is reached by reflection,
          // with true asking for asynchronous messages.
          try {
            handler = Handler.class.getDeclaredConstructor(
                            Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(mainLooper, null, true);
          } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If reflection can't reach that constructor, an ordinary main-looper Handler is used.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            handler = new Handler(mainLooper);
          } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor is rethrown as is when it is unchecked or
            // an Error, and wrapped in RuntimeException otherwise.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
              throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
              throw (Error) cause;
            }
            throw new RuntimeException(cause);
          }
          }
          this.value = handler;
        break;
      case 23:
        value = new AtomicBoolean(false);
        break;
      case 8:
        char[] table = CharUtils.CHAR_TABLE;
        // Starts the empty pool that recycle fills with cleared items.
        value = new ArrayDeque<>(0);
          break;
      case 3:
        value = new CacheConfig(7);
          break;
      case 22:
        value = new AtomicInteger(0);
        break;
      case 9:
        // Kind 9 leaves value null.
        break;

      default:
      value = new HashSet<>();
    }
  }

  /**
   * Kind 14: a null bundle is rejected with an NPE named "data". The copy means adding or removing
   * keys in the caller's bundle doesn't change this holder.
   */
  public ComponentHolder(Bundle bundle) {
      this.kind = 14;
    if (bundle == null) {
        throw new NullPointerException("data");
    }
    this.value = new Bundle(bundle);
  }

  /**
   * Kind 19: holds the image picker activity that onResult updates.
   */
  public ComponentHolder(ImagePickerActivity activity, boolean t) {
      this.kind = 19;
      this.value = activity;
  }

  public ComponentHolder(ContentInfo contentInfo) {
    this.kind = 11;
    // getClass() makes a null contentInfo throw NullPointerException here instead of at first use.
    contentInfo.getClass();
    this.value = (ContentInfo) contentInfo;
  }

  /** Removes the "gcm.n." prefix from the key if it exists and returns it. */
  public static String stripGcmPrefix(String key) {
    // Example: "gcm.n.title" becomes "title"; a key without the prefix comes back unchanged.
    if (key.startsWith("gcm.n.")) {
      key = key.substring("gcm.n.".length());
    }

    return key;
  }

  /** Check if the notification delegation flag is set */
  public static boolean isFlagSet(Bundle notification) {
    // Checks the short key and its "gcm.notification.e" long form; only the exact string "1"
    // counts as set.
    return "1".equals(notification.getString("gcm.n.e"))
        || "1".equals(notification.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
  }

  /** Filter the data payload based on allowlist rules. */
  public Bundle filterBundle() {
    // Keeps only keys that start with "google.c.a." and the key "from". Keys are removed from the
    // copy while the original's key set is walked, so the loop never changes the set it iterates.
    Bundle data = (Bundle) value;
    Bundle filteredPayload = new Bundle(data);

    for (String key : data.keySet()) {
      if (!key.startsWith("google.c.a.") && !key.equals("from")) {
        filteredPayload.remove(key);
      }
    }

    return filteredPayload;
  }

  /**
   * Clears the item's references before pooling it. Synchronized because ArrayDeque itself does no
   * locking; value must be the deque from kind 8.
   */
  public synchronized void recycle(RecycledItem recycledItem) {
    recycledItem.payload = null;
    recycledItem.tag = null;
    ArrayDeque pool = (ArrayDeque) value;
    pool.offer(recycledItem);
  }

  @Override
  public ClipData getClip() {
    // These kind 11 accessors forward to the wrapped ContentInfo.
    return ((ContentInfo) value).getClip();
  }

  @Override
  public int getFlags() {
    return ((ContentInfo) value).getFlags();
  }

  public boolean getBoolean(String key) {
    // "1" or any case of "true" gives true; a missing key gives null, which parseBoolean treats as
    // false.
    String string = getString(key);
    return "1".equals(string) || Boolean.parseBoolean(string);
  }

  @Override
  public Loader createDecoder(RequestParams params) {
    // Kind 4 wraps Resources and kind 3 wraps the CacheConfig from the int constructor; every
    // other kind builds a DefaultLoader around this holder.
    switch (kind) {
      case 4:
        LoaderKind loaderKind = LoaderKind.DEFAULT;
        return new ResourceFetcher((Resources) value, loaderKind);
      case 3:
        CacheConfig jsonHelper = (CacheConfig) value;
        return new BitmapLoader(jsonHelper, 1);
      default:
        return new DefaultLoader(this);
    }
  }

  @Override
  public Object query(final TextCallback sqlQuery) {
    // Passes the callback to the service holder's delegate and returns whatever it returns.
    final ServiceHolder database = (ServiceHolder) value;
        return database.delegate.execute(sqlQuery);
  }

  @Override
  public Object createState() {
    // Builds a new RequestResult from the stored request's source and holder on each call.
    RequestState state = (RequestState) value;
    return new RequestResult((RequestSource) state.source, (ResultHolder) state.holder);
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
    // Copies only the left, top and right system window insets into the view state. applyInsets
    // runs after all three are set, and the insets are returned unconsumed.
    ViewInsetsState insetPaddingView = (ViewInsetsState) value;
    insetPaddingView.leftInset = windowInsets.getSystemWindowInsetLeft();
    insetPaddingView.topInset = windowInsets.getSystemWindowInsetTop();
    insetPaddingView.rightInset = windowInsets.getSystemWindowInsetRight();
    insetPaddingView.applyInsets();
        return windowInsets;
  }

  @Override
  public Object get() {
    // value is a Provider of the app Context; each call checks it for null and passes it to
    // LiveDataBuilder.create with a new ContextTask.
    Context context = (Context) ((Provider) value).get();
    Intrinsics.checkNotNullParameter(context, "appContext");
    return LiveDataBuilder.create(new MultiTypeHolder(StoreDefaults.INSTANCE, 24), new ContextTask(context, 0));
  }

  @Override
  public ContentInfo getContentInfo() {
    return (ContentInfo) value;
  }

  @Override
  public void applyFont(final Typeface f) {
    TypefaceHolder weakRequestTracker = (TypefaceHolder) value;
    // Refreshes only when updateTypeface reports a change, passing false to refresh.
    if (weakRequestTracker.updateTypeface(f)) {
      weakRequestTracker.refresh(false);
    }
  }

  @Override
  public int getSource() {
    return ((ContentInfo) value).getSource();
  }

  @Override
  public boolean encode(Object data, File file, Options options) {
    InputStream stream = (InputStream) data;
    ArrayPool arrayPool = (ArrayPool) value;
    // Borrows a 64 KiB buffer (65536 bytes) from the pool; finally returns it to the pool whether
    // the copy succeeds or fails.
    byte[] buffer = arrayPool.get(65536, byte[].class);

    OutputStream os = null;
    try {
      os = new FileOutputStream(file);
      int unit;
      // Copies until read returns -1, writing only the bytes filled in each pass.
      while ((unit = stream.read(buffer)) != -1) {
        os.write(buffer, 0, unit);
      }
      // Closing inside the try lets a failure on close become an IOException and a false result;
      // the later close in finally then has no effect.
      os.close();
      return true;
    } catch (IOException e) {
      // The failure is logged only when debug logging is on for this tag.
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
      }
      return false;
    } finally {
      // os stays null when the FileOutputStream constructor itself throws, so there is nothing to
      // close.
      if (os != null) {
        try {
          os.close();
        } catch (IOException ignored) {
          // Closing again after a failure or a finished write; nothing left to do.
        }
      }
      arrayPool.put(buffer);
    }
  }

  @Override
  public DataFetcher build(Uri data) {
    // value is a ContentResolver; the fetcher opens the given Uri through it.
    return new StreamLocalUriFetcher((ContentResolver) value, data);
  }

  @Override
  public void onResult(Object results) {
    // Replaces the album list with the loaded albums, selects the first album, shows its media,
    // then scrolls the top list to the start and makes it visible. Each adapter or binding that is
    // not yet set makes the Intrinsics helper throw.
    ArrayList result = (ArrayList) results;
    Intrinsics.checkNotNullParameter(result, "result");
    ImagePickerActivity imagePickerActivity = (ImagePickerActivity) value;
    ThumbnailAdapter albumAdapter = imagePickerActivity.albumAdapter;
    if (albumAdapter == null) {
      // The helper always throws; throw null only ends the branch.
      Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
      throw null;
    }
    ArrayList itemList = albumAdapter.items;
    itemList.clear();
    itemList.addAll(result);
    albumAdapter.notifyDataSetChanged();
    ThumbnailAdapter albumAdapter2 = imagePickerActivity.albumAdapter;
    if (albumAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
      throw null;
    }
    // get(0) throws IndexOutOfBoundsException when the result list is empty.
    Object firstItem = albumAdapter2.items.get(0);
    Intrinsics.checkNotNullExpressionValue(firstItem, "get(...)");
    Album firstAlbum = (Album) firstItem;
    // selectionLimit is reset to 0 before the first album is selected.
    imagePickerActivity.selectionLimit = 0;
    ThumbnailAdapter albumAdapter3 = imagePickerActivity.albumAdapter;
    if (albumAdapter3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
      throw null;
    }
    albumAdapter3.selectItem(firstAlbum);
    GalleryAdapter mediaAdapter = imagePickerActivity.mediaAdapter;
    if (mediaAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
      throw null;
    }
    // The media grid is refilled with the first album's items in place of its old contents.
    List firstAlbumItems = firstAlbum.items;
    Intrinsics.checkNotNullParameter(firstAlbumItems, "items");
    ArrayList adapterItems = mediaAdapter.items;
    adapterItems.clear();
    adapterItems.addAll(firstAlbumItems);
    mediaAdapter.notifyDataSetChanged();
    RecyclerItemBinding binding = imagePickerActivity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.recyclerTop).getLayoutManager();
    // getLayoutManager returns null when none is attached, and the scroll is skipped then.
    if (layoutManager != null) {
      layoutManager.scrollToPosition(0);
    }
    RecyclerItemBinding binding2 = imagePickerActivity.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((RecyclerView) binding2.recyclerTop).setVisibility(View.VISIBLE);
  }

  public Integer getInteger(String key) {
    String string = getString(key);
    // A missing or empty value gives null; a value such as "12a" logs a warning and also gives
    // null.
    if (TextUtils.isEmpty(string)) {
      return null;
    }
    try {
      return Integer.parseInt(string);
    } catch (NumberFormatException e) {
      Log.w("NotificationParams",
          "Couldn't parse value of " + stripGcmPrefix(key) + "(" + string + ") into an int");
    }
    return null;
  }

  public String getLocalizedString(
      String packageName, Resources resources, String key) {
    // A direct value wins; otherwise the string resource named by the "_loc_key" entry is used.
    String string = getString(key);
    if (!TextUtils.isEmpty(string)) {
      return string;
    }

    String locKey = getLocKey(key);
    if (TextUtils.isEmpty(locKey)) {
      return null;
    }

    // getIdentifier returns 0 when the package has no string resource of that name.
    int resourceId = resources.getIdentifier(locKey, "string", packageName);
    if (resourceId == 0) {
      Log.w(
          "NotificationParams",
          stripGcmPrefix(key.concat("_loc_key"))
              + " resource not found: "
              + key
              + " Default value will be used.");
      return null;
    }

    // With no "_loc_args" entry the plain string is returned; otherwise the args fill its format
    // specifiers.
    Object[] args = getLocArgs(key);
    if (args == null) {
      return resources.getString(resourceId);
    }

    try {
      // Example: "gcm.n.title_loc_key" = "greeting" and "gcm.n.title_loc_args" = ["x"] give
      // getString(greeting id, "x"). Too few args raise MissingFormatArgumentException, which is
      // logged and turned into null.
      return resources.getString(resourceId, args);
    } catch (MissingFormatArgumentException e) {
      Log.w(
          "NotificationParams",
          "Missing format argument for "
              + stripGcmPrefix(key)
              + ": "
              + Arrays.toString(args)
              + " Default value will be used.",
          e);
    }

    return null;
  }

  public String getString(String key) {
    // A missing "gcm.n." key falls back to its "gcm.notification." form when that one is present.
    Bundle b = (Bundle) value;
    // Example: if "gcm.n.title" is absent but "gcm.notification.title" is present, the latter is
    // read. If neither exists, the original key is read and gives null.
    if (!b.containsKey(key) && key.startsWith("gcm.n.")) {
      String alternate;
      if (!key.startsWith("gcm.n.")) {
        alternate = key;
      } else {
        alternate = key.replace("gcm.n.", "gcm.notification.");
      }
      if (b.containsKey(alternate)) {
        key = alternate;
      }
    }
    return b.getString(key);
  }

  public long[] getVibrateTimings() {
    // Needs at least two entries: [0,200,100] gives {0,200,100}, while a one-entry array is logged
    // and dropped.
    JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
    if (jsonArray == null) {
      return null;
    }
    try {
      if (jsonArray.length() <= 1) {
        throw new JSONException("vibrateTimings have invalid length");
      }
      int len = jsonArray.length();
      long[] vibrateTimings = new long[len];
      for (int index = 0; index < len; index++) {
        // optLong turns an entry that is not numeric into 0 instead of failing.
        vibrateTimings[index] = jsonArray.optLong(index);
      }
      return vibrateTimings;
    } catch (JSONException | NumberFormatException e) {
      Log.w("NotificationParams",
          "User defined vibrateTimings is invalid: "
              + jsonArray
              + ". Skipping setting vibrateTimings.");
      return null;
    }
  }

  public String getLocKey(String key) {
    // Example: "gcm.n.body" reads "gcm.n.body_loc_key", using the same long-form fallback as
    // getString.
    return getString(key.concat("_loc_key"));
  }

  public JSONArray getJsonArray(String key) {
    // A missing, empty or malformed value gives null; only the malformed case logs a warning.
    String string = getString(key);
    if (TextUtils.isEmpty(string)) {
      return null;
    }
    try {
      return new JSONArray(string);
    } catch (JSONException e) {
      Log.w(
          "NotificationParams",
          "Malformed JSON for key "
              + stripGcmPrefix(key)
              + ": "
              + string
              + ", falling back to "
              + "default");
      return null;
    }
  }

  public Long getEventTime() {
    // A missing or empty value gives null, and so does text that doesn't parse, after a warning.
    String timeAsString = getString("gcm.n.event_time");
    if (TextUtils.isEmpty(timeAsString)) {
      return null;
    }
    try {
      return Long.parseLong(timeAsString);
    } catch (NumberFormatException e) {
      Log.w(
              "NotificationParams",
              "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + timeAsString + ") into a long");
    }
    return null;
  }

  public int[] getLightSettings() {

    // Expects exactly three entries, a color string and then two ints: ["#FF0000", 100, 200] gives
    // {0xFFFF0000, 100, 200}.
    JSONArray lightSettings = getJsonArray("gcm.n.light_settings");

    if (lightSettings == null) {
      return null;
    }

    int[] lightSettingsArray = new int[3];
    try {
      if (lightSettings.length() != 3) {
        throw new JSONException("lightSettings don't have all three fields");
      }

      // The first entry is the color, given as a string.
      String color = lightSettings.optString(0);
      // parseColor throws IllegalArgumentException for an unknown color, handled below together
      // with the black check.
      int parsedColor = Color.parseColor(color);
      if (parsedColor == Color.BLACK) {
        throw new IllegalArgumentException("Transparent color is invalid");
      }
      lightSettingsArray[0] = parsedColor;

      // optInt gives 0 for an entry that is missing or not numeric.
      lightSettingsArray[1] = lightSettings.optInt(1);
      lightSettingsArray[2] = lightSettings.optInt(2);

    } catch (JSONException e) {
      Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings
              + ". Skipping setting LightSettings");
      return null;
    } catch (IllegalArgumentException e) {
      // The log line includes the message from parseColor or from the black check.
      Log.w("NotificationParams", "LightSettings is invalid: " + lightSettings + ". "
              + e.getMessage() + ". Skipping setting LightSettings");
      return null;
    }

    return lightSettingsArray;
  }

  public Object[] getLocArgs(String key) {
    // optString turns each arg into text, so a number such as 5 becomes "5".
    JSONArray localizationArgsJson = getJsonArray(key.concat("_loc_args"));
    if (localizationArgsJson == null) {
      return null;
    }
    int len = localizationArgsJson.length();
    String[] localizationArgs = new String[len];
    for (int index = 0; index < len; index++) {
      localizationArgs[index] = localizationArgsJson.optString(index);
    }
    return localizationArgs;
  }

  @Override
  public String toString() {
    // Only kind 11 has a custom form; other kinds use Object's default.
    switch (kind) {
      case 11:
        return "ContentInfoCompat{" + (ContentInfo) value + "}";
      default:
        return super.toString();
    }
  }

  @Override
  public void onBillingSetupFinished(BillingResult billingResult) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // Products are queried only when setup reports response code 0 (OK); other codes do nothing.
    if (billingResult.getResponseCode() == 0) {
      PurchaseActivity purchaseActivity = (PurchaseActivity) value;
      purchaseActivity.getClass();
      try {
        Object[] products = new Object[2];
        QueryProductDetailsParams.Product.Builder monthlyProduct = QueryProductDetailsParams.Product.newBuilder();
        monthlyProduct.setProductId("sub_month");
        monthlyProduct.setProductType("subs");
        products[0] = monthlyProduct.build();
        QueryProductDetailsParams.Product.Builder yearlyProduct = QueryProductDetailsParams.Product.newBuilder();
        yearlyProduct.setProductId("sub_year_trial");
        yearlyProduct.setProductType("subs");
        products[1] = yearlyProduct.build();
        zzbe.zzc(products[0], "at index 0");
        zzbe.zzc(products[1], "at index 1");
        List a3 = Arrays.asList(products);
        MultiHandler syncProductsTask = new MultiHandler();
        syncProductsTask.setProductList(a3);
        // The list set on the MultiHandler is read back from its holder field; a null there
        // throws, and the catch below prints the exception.
        zzco activity = (zzco) syncProductsTask.holder;
        if (activity == null) {
          throw new IllegalArgumentException(
                  "Product list must be set to a non empty list.");
        } else {
          QueryProductDetailsParams cco = QueryProductDetailsParams.newBuilder().setProductList(activity).build();

          // The activity must have set billingClient before setup finishes.
          BillingClient billingClient = purchaseActivity.billingClient;
          if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
          }

          // Product details arrive asynchronously in a BillingCallbacks bound to this activity.
          billingClient.queryProductDetailsAsync(cco, new BillingCallbacks(purchaseActivity));
        }
      } catch (Exception e) {
        // Any exception while building or sending the query is printed and not rethrown.
        e.printStackTrace();
      }
    }

  }

  /** Kind 27: a lost billing connection is not retried (nothing to do). */
  @Override
  public void onBillingServiceDisconnected() {
  }

  /**
   * Kind with a CameraActivity value. The progress dialog is dismissed either way. Only on success
   * does it log the event, show a toast, ask the media scanner to index the file, open the result
   * screen with the path and finish the camera activity.
   */
  public void onPdfConverted(String mFileName, boolean success) {
    Intrinsics.checkNotNullParameter(mFileName, "mFileName");
    CameraActivity cameraActivity = (CameraActivity) value;
    Dialog dialog = cameraActivity.dialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    if (success) {
      MyApplication application = MyApplication.instance;
      Analytics.logEvent("action_make_pdf_success");
      Toast.makeText(cameraActivity, "Success", Toast.LENGTH_SHORT).show();
      // Scanning adds the new file to the media store so other apps can see it.
      MediaScannerConnection.scanFile(cameraActivity, new String[]{mFileName}, null, new EmptyScanListener());
      Intent intent = new Intent(cameraActivity, ScanResultActivity.class);
      intent.putExtra("converted_path", mFileName);
      cameraActivity.startActivity(intent);
      cameraActivity.finish();
    }
  }
}
