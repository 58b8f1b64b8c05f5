/*
 * Handles several separate jobs, each chosen by the type number passed to the constructor and read
 * again in each method. As an OnPaidEventListener it forwards ad revenue to MyApplication and
 * Adjust. As an AdCompletionListener it starts NewFileObserver. As a ValueTransformer it reads
 * transport contexts from SQLite, tests cursors or encodes crash reports as JSON bytes, and as a
 * ComponentFactory it hands out executors. parseFromJson builds crash-report value objects from
 * JSON. Ad code creates it with types 0, 2 and 3, and parseFromJson itself creates type 20 to
 * parse frames.
 */
package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.excel.spreadsheet.reader.MyApplication;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import executors.UiExecutor;
import text.StringFormatUtils;
import crashlytics.CrashlyticsCallback;
import transform.ValueTransformer;
import app.telemetry.transport.TransportContextBuilder;
import app.telemetry.transport.TransportContext;
import app.priority.PriorityConverter;
import report.BinaryImageInfo;
import report.CrashReportPayload;
import report.InMemoryFile;
import report.NativeLibraryInfo;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;
import report.StackThreadInfo;
import json.JsonParsingUtils;
import sender.ProtoEncoderHolder;

public final class MultiModeHandler implements OnPaidEventListener, AdCompletionListener, ComponentFactory, OnFailureListener, CrashlyticsCallback, ValueTransformer {
    /**
     * Selects the branch in each switch below; a value with no matching case falls to that
     * method's default.
     */
    public final int type;

    public MultiModeHandler(int type) {
        this.type = type;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        switch (type) {
            case 0:
                // Any exception from either tracker is printed and caught here, so a tracking
                // failure does not propagate into the ad SDK callback.
                try {
                    // MyApplication receives the raw micros value and the currency code.
                    MyApplication.trackAdRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                    // AdValue reports micros, so dividing by 1,000,000 gives currency units:
                    // 1,250,000 micros becomes 1.25. The division is done in float and then
                    // widened to double.
                    adjustAdRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                    Adjust.trackAdRevenue(adjustAdRevenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    MyApplication.trackAdRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                    adjustAdRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                    Adjust.trackAdRevenue(adjustAdRevenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    MyApplication.trackAdRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                    adjustAdRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                    Adjust.trackAdRevenue(adjustAdRevenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    MyApplication.trackAdRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                    adjustAdRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                    Adjust.trackAdRevenue(adjustAdRevenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    MyApplication.trackAdRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                    adjustAdRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                    Adjust.trackAdRevenue(adjustAdRevenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Every type, matched or not, logs and then starts NewFileObserver.
        switch (type) {
            case 5:
                Log.e("=handlerfile", "onStart: + runhere ");
                NewFileObserver.start();
                break;
            default:
                Log.e("=handlerfile", "onStart: + runhere ");
                NewFileObserver.start();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Type 12 reads transport contexts, 13 tests a cursor, 14 maps a throwable to null, and
        // any other type encodes a CrashReportPayload.
        switch (type) {
            case 12: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join keeps only contexts that have at least one event, and distinct removes
                // the repeats that one row per event would produce. Try-with-resources closes the
                // cursor on return or exception.
                try (Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
                    // Each entry is the TransportContext built from one cursor row, in cursor
                    // order.
                    List contexts = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        TransportContextBuilder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // Column 2 holds the stored integer priority, which PriorityConverter
                        // turns back into a priority.
                        builder.priority = PriorityConverter.valueToPriority(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text with default flags; a null column stays
                        // null instead of becoming an empty array.
                        builder.extras = extras == null ? null : Base64.decode(extras, 0);
                        contexts.add(builder.build());
                    }
                    return contexts;
                }
            }
            case 13: {
                // True exactly when the query returned at least one row.
                return ((Cursor) obj).getCount() > 0;
            }
            case 14: {
                Throwable ex = (Throwable) obj;
                // The cast checks that the argument is a Throwable; null is then returned.
                return null;
            }
            default: {
                CrashReportPayload report = (CrashReportPayload) obj;
                ProtoEncoderHolder.transform.getClass();
                // The report becomes a JSON string, which is then turned into UTF-8 bytes.
                String json = JsonParsingUtils.encoder.encode(report);
                Charset charset = Charset.forName("UTF-8");
                return json.getBytes(charset);
            }
        }
    }

    @Override
    public Object create(ComponentContainer dao) {
        // Types 7, 8 and 9 return one executor each; any other type returns the main-thread
        // executor.
        switch (type) {
            case 7:
                return ExecutorsRegistrar.BG_EXECUTOR.get();
            case 8:
                return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 9:
                return ExecutorsRegistrar.LITE_EXECUTOR.get();
            default:
                return UiExecutor.INSTANCE;
        }
    }

    /**
     * Reads one JSON object from reader and builds the value object for the type: 15 native
     * library info, 16 in-memory file, 17 rollout assignment, 18 thread info and 19 binary image.
     * Any other type parses one stack frame. Unknown keys are skipped, and a missing required key
     * throws IllegalStateException with that key's name.
     */
    public Object parseFromJson(JsonReader reader) throws IOException {
        switch (type) {
            case 15: {
                reader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                // Keys may arrive in any order; each value is checked as it is read, and the
                // values are combined only after the object ends.
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // All three keys must have been seen. For example, input with only libraryName and
                // arch puts " buildId" in the message and throws.
                if (arch != null && libraryName != null && buildId != null) {
                    return new NativeLibraryInfo(arch, libraryName, buildId);
                }
                StringBuilder sb = new StringBuilder();
                if (arch == null) {
                    sb.append(" arch");
                }
                if (libraryName == null) {
                    sb.append(" libraryName");
                }
                if (buildId == null) {
                    sb.append(" buildId");
                }
                throw new IllegalStateException(StringFormatUtils.withPrefix(sb, "Missing required properties:"));
            }
            case 16: {
                reader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            reader.skipValue();
                        } else {
                            // Flag 2 is Base64.NO_WRAP, so contents are decoded from Base64 text
                            // that has no line breaks.
                            contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        filename = reader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                // The object is closed before validation, so the reader is past it on both the
                // success path and the missing-field path.
                reader.endObject();
                if (filename != null && contents != null) {
                    return new InMemoryFile(filename, contents);
                }
                StringBuilder sb = new StringBuilder();
                if (filename == null) {
                    sb.append(" filename");
                }
                if (contents == null) {
                    sb.append(" contents");
                }
                throw new IllegalStateException(StringFormatUtils.withPrefix(sb, "Missing required properties:"));
            }
            case 17: {
                // The builder collects fields as they are met, because keys can come in any order.
                RolloutAssignmentBuilder rolloutAssignment = new RolloutAssignmentBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "parameterKey":
                            String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            rolloutAssignment.parameterKey = parameterKey;
                            break;
                        case "templateVersion":
                            rolloutAssignment.templateVersion = reader.nextLong();
                            // Bit 1 of setFlags records that templateVersion was present, because
                            // a long field has no null to mark that it is absent.
                            rolloutAssignment.setFlags = (byte) ((rolloutAssignment.setFlags | (1 & 1)) & 0xFF);
                            break;
                        case "rolloutVariant":
                            // The nested rolloutVariant object is parsed inline and must contain
                            // both rolloutId and variantId; if either is absent, parsing stops
                            // here with the absent names.
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String variantName = reader.nextName();
                                if (!variantName.equals("variantId")) {
                                    if (!variantName.equals("rolloutId")) {
                                        reader.skipValue();
                                    } else {
                                        rolloutId = reader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    variantId = reader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            reader.endObject();
                            if (rolloutId != null && variantId != null) {
                                rolloutAssignment.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                            } else {
                                StringBuilder sb = new StringBuilder();
                                if (rolloutId == null) {
                                    sb.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    sb.append(" variantId");
                                }
                                throw new IllegalStateException(StringFormatUtils.withPrefix(sb, "Missing required properties:"));
                            }
                            break;
                        case "parameterValue":
                            String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            rolloutAssignment.parameterValue = parameterValue;
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // RolloutAssignmentBuilder decides which fields build() requires; this loop only
                // fills in what it finds.
                return rolloutAssignment.build();
            }
            case 18: {
                reader.beginObject();
                byte b = 0;
                String name = null;
                List frames = null;
                int importance = 0;
                while (reader.hasNext()) {
                    String entryName = reader.nextName();
                    switch (entryName) {
                        case "frames":
                            // Each list element is parsed by a new handler of type 20, which has
                            // no case of its own and so falls to the default stack-frame parser.
                            frames = JsonParsingUtils.parseList(reader, new MultiModeHandler(20));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            // Bit 1 of b marks that importance was read, because 0 is also a valid
                            // importance and cannot signal absence.
                            b = (byte) ((b | (1 & 1)) & 0xFF);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Example: {"name":"main","importance":4} sets b to 1 but leaves frames null, so "
                // frames" is added to the message and the call throws.
                if (b == 1 && name != null && frames != null) {
                    return new StackThreadInfo(name, importance, frames);
                }
                StringBuilder sb = new StringBuilder();
                if (name == null) {
                    sb.append(" name");
                }
                if ((b & 1) == 0) {
                    sb.append(" importance");
                }
                if (frames == null) {
                    sb.append(" frames");
                }
                throw new IllegalStateException(StringFormatUtils.withPrefix(sb, "Missing required properties:"));
            }
            case 19: {
                reader.beginObject();
                byte b = 0;
                // baseAddress and size default to 0 and rely on the flag bits to tell a real 0
                // from a missing value.
                long baseAddress = 0;
                long size = 0;
                String name = null;
                String uuid = null;
                while (reader.hasNext()) {
                    String entryName = reader.nextName();
                    switch (entryName) {
                        case "name":
                            name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = reader.nextLong();
                            // Size sets bit 2 and baseAddress sets bit 1, so b reaches 3 only when
                            // both numbers were present.
                            b = (byte) ((b | (2 & 2)) & 0xFF);
                            break;
                        case "uuid":
                            // uuid is optional: it is Base64 without line breaks, decoded to UTF-8
                            // text, and may stay null in the result.
                            byte[] uuidBytes = Base64.decode(reader.nextString(), 2);
                            uuid = new String(uuidBytes, CrashReportPayload.UTF_8);
                            break;
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            b = (byte) ((b | (1 & 1)) & 0xFF);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Example: with name and baseAddress but no size, b is 1, so only " size" is added
                // to the message.
                if (b == 3 && name != null) {
                    return new BinaryImageInfo(name, uuid, baseAddress, size);
                }
                StringBuilder sb = new StringBuilder();
                if ((b & 1) == 0) {
                    sb.append(" baseAddress");
                }
                if ((b & 2) == 0) {
                    sb.append(" size");
                }
                if (name == null) {
                    sb.append(" name");
                }
                throw new IllegalStateException(StringFormatUtils.withPrefix(sb, "Missing required properties:"));
            }
            default: {
                // Every other type, including the 20 used for frame lists, passes the reader to
                // JsonParsingUtils.parseFrame.
                return JsonParsingUtils.parseFrame(reader);
            }
        }
    }

    @Override
    public void onFailure(Exception ex) {
        // Only logs the failure; nothing is retried or rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", ex);
    }
}
