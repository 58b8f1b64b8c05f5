/*
 * Collects several unrelated callbacks and helpers in one class whose only state is the public
 * holder field, which most methods cast to the type they need, such as a consent manager, menu
 * presenter, analytics connector, profile install receiver, crash controller, tokeniser or
 * migration map. An instance therefore fits only the methods that match what holder was given, and
 * a holder of another type makes the cast throw ClassCastException. The largest path is the
 * tokeniser: readNextToken fills the tokeniser's type and text fields, and parseObject calls it
 * and itself recursively to build nested objects. The byte-array constructor decodes enveloped
 * encrypted content, turns each recipient entry into a recipient with a selector, and leaves
 * holder set to a store that groups them by selector.
 */
package app.support;

import Z6.S_2;
import Z6.T_2;
import Z6.X_2;
import Z6.a0_2;
import strings.MessageStrings;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.room.migration.Migration;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.itextpdf.text.error_messages.MessageLocalization;

import crashlytics.AnalyticsEventLogger;
import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsWorker;
import crashlytics.RunnableContinuation;
import crashlytics.Settings;
import crashlytics.SettingsJsonTransform;
import crashlytics.SettingsProvider;
import crashlytics.UncaughtExceptionTask;
import crashlytics.Utils;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.concurrent.TimeoutException;

import org.bouncycastle.asn1.x500.X500Name;

import org.json.JSONException;
import org.json.JSONObject;

import w5.A0_2;
import w5.C0_2;
import w5.Q_2;
import w5.R0_2;
import w5.Y0_2;
import w5.Y_2;
import w5.c0_2;
import w5.x0_2;
import w5.y0_2;

public final class MultiHandler implements Z3.OnConsentFormLoadSuccessListener, MenuPresenter.Callback, AnalyticsEventLogger, v0.b_2 {
    /**
     * Shared mutable state, set by either constructor, replaced by setProductList and by the
     * byte-array constructor, and read through a cast by most other methods, so its runtime type
     * decides which methods can be called.
     */
    public Object holder;

    /**
     * Requires a non-null, non-empty list and rejects it when its entries span more than one
     * distinct zzb() value, leaving "play_pass_subs" out of the comparison; two entries of one
     * type plus a "play_pass_subs" entry pass, while two different other types throw. On success
     * holder is replaced by zzco.zzk(products), so the previous holder is lost.
     */
    public void setProductList(List products)
    {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        final HashSet productTypes = new HashSet<>();
        final ListIterator listIterator = products.listIterator(0);
        while (listIterator.hasNext()) {
            final QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) listIterator.next();
            // Entries whose zzb() is "play_pass_subs" never enter the set, so they may be mixed
            // with any one other type.
            if (!"play_pass_subs".equals(product.zzb())) {
                productTypes.add(product.zzb());
            }
        }
        // An empty set, when every entry is "play_pass_subs", passes just like a single distinct
        // value.
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        holder = zzco.zzk(products);
    }

    /**
     * Stores the loaded form in the static ConsentManager.consentForm, then acts on the manager in
     * holder: status 2 logs show_GDPR and shows the form on the manager's activity with a callback
     * wrapping this handler, status 3 lets the splash listener continue and logs show_GDPR_OK2,
     * and any other status does nothing more.
     */
    @Override
    public void onConsentFormLoadSuccess(Z3.ConsentForm consentForm) {
        // Assigned before the status check, so the form is kept even when it is not shown.
        consent.ConsentManager.consentForm = consentForm;
        consent.ConsentManager manager = (consent.ConsentManager) holder;
        if (manager.consentInformation.getConsentStatus() == 2) {
            analytics.Analytics.logEvent("show_GDPR");
            consent.ConsentManager.consentForm.show(manager.activity, new app.ads.ConsentStatusCallback(this));
        } else if (manager.consentInformation.getConsentStatus() == 3) {

            // Go to next step here.
            manager.splashRemoteConfigListener.checkPrefsAndProceed();
            analytics.Analytics.logEvent("show_GDPR_OK2");
        }

    }

    /**
     * Returns false without side effects when the opened menu is the presenter's own root menu.
     * Any other menu must be a SubMenuBuilder or the cast throws; its item id is recorded in
     * openSubMenuId and the result is whatever the presenter's callback returns, or false when
     * there is none.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        m.k_2 presenter = (m.k_2) holder;
        boolean handled = false;
        if (menu == presenter.menu) {
            return false;
        } else {
            // Written before the callback runs, so the callback can already read the new id.
            presenter.openSubMenuId = ((SubMenuBuilder) menu).getItem().getItemId();
            MenuPresenter.Callback callback = presenter.callback;
            if (callback != null) {
                handled = callback.onOpenSubMenu(menu);
            }

            return handled;
        }
    }

    /**
     * Forwards the bundle to the AnalyticsConnector in holder under origin "clx" and event name
     * "_ae", both passed unchanged.
     */
    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsConnector) holder).logEvent("clx", "_ae", bundle);
    }

    /**
     * Receives a ProfileInstaller result code and an optional error, logs it under the tag
     * ProfileInstaller, then stores the code on the ProfileInstallReceiver in holder.
     */
    @Override
    public void g(Serializable error, int resultCode) {
        String resultName;

        // Turns the code into its constant's name; an unknown code yields an empty message, but
        // the code itself is still stored at the end.
        switch (resultCode) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS: {
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            }

            case ProfileInstaller.RESULT_ALREADY_INSTALLED: {
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            }

            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION: {
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }


            case ProfileInstaller.RESULT_NOT_WRITABLE: {
                resultName = "RESULT_NOT_WRITABLE";
                break;
            }

            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED: {
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }


            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND: {
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }

            case ProfileInstaller.RESULT_IO_EXCEPTION: {
                resultName = "RESULT_IO_EXCEPTION";
                break;
            }

            case ProfileInstaller.RESULT_PARSE_EXCEPTION: {
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            }

            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS: {
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }

            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS: {
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }

            default: {
                resultName = "";
            }

        }

        // Only the baseline-profile-not-found, IO-exception and parse-exception codes log at error
        // level with the error as a Throwable; every other code, unknown ones included, logs at
        // debug level without it. For those three codes the error must be a Throwable or null, or
        // the cast throws.
        switch (resultCode) {
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
            case ProfileInstaller.RESULT_IO_EXCEPTION:
            case ProfileInstaller.RESULT_PARSE_EXCEPTION: {
                Log.e("ProfileInstaller", resultName, (Throwable) error);
                break;
            }

            default: {
                Log.d("ProfileInstaller", resultName);
            }

        }

        ((ProfileInstallReceiver) holder).setResultCode(resultCode);
    }

    /**
     * Logs a fixed diagnostic message only; holder is not read, so this works whatever holder
     * contains.
     */
    @Override
    public void h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Reads settings_version, which throws JSONException when missing or not a number, and picks
     * the transform: version 3 uses Q3.e_2, any other version logs an error and falls back to
     * I4.f_2, so parsing still yields settings instead of failing.
     */
    public Settings parseSettingsJson(JSONObject object) throws JSONException {
        int version = object.getInt("settings_version");
        SettingsJsonTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);

                transform = new I4.f_2(24);
        } else {
                transform = new Q3.e_2(24);
        }

        // Both transforms receive holder, which must be a Q3.e_2, and the whole JSON object; the
        // cast happens only after the version has been logged.
        return transform.buildFromJson((Q3.e_2) holder, object);
    }


    /**
     * Queues the crash report for one uncaught exception on the controller's common worker and
     * blocks until it finishes. The whole body is synchronized on the controller, so exceptions
     * arriving from several threads are handled one at a time.
     */
    public void handleUncaughtException(SettingsProvider provider, Thread thread, Throwable throwable) {
        CrashlyticsController handler = (CrashlyticsController) holder;
        synchronized (handler) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }

            long currentTimeMillis = System.currentTimeMillis();
            CrashlyticsWorker worker = handler.workers.common;
            UncaughtExceptionTask reportTask = new UncaughtExceptionTask(handler, currentTimeMillis, throwable, thread, provider);
            Task task;
            // Chaining onto worker.tail and storing the result back as the new tail makes this
            // report run after every task already queued and makes later submissions wait for it;
            // the lock keeps two threads from chaining onto the same tail, where one link would be
            // overwritten.
            synchronized (worker.tailLock) {
                task = worker.tail = worker.tail.continueWithTask(worker.executor, new RunnableContinuation(reportTask, 1));
            }

            try {
                // Waits even on the main thread; a TimeoutException is logged as a settings fetch
                // timeout and any other exception is logged too, so failures of the report are not
                // rethrown to the crashing thread.
                Utils.awaitEvenIfOnMainThread(task);
            }
            catch (TimeoutException unusedEx) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            }
            catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }

        }

    }

    /**
     * Reads one token from the tokeniser in holder into its fields: c receives the type code, d
     * the text, a is the working buffer and e is set for strings, true for hex and false for
     * literal ones. Whitespace and whole comments are skipped by looping, so true is returned only
     * for a non-comment token, and false once reader.c() yields -1 before any token starts.
     */
    public boolean readNextToken() {
        while (true) {
            w5.L tokeniser = (w5.L) holder;
            Y0_2 reader = tokeniser.b;
            // Each pass rereads holder and starts from a fresh character; whitespace restarts the
            // pass straight away, and a finished comment restarts it through the type check at the
            // bottom.
            int token = reader.c();
            // skip leading whitespace
            if (token != -1 && w5.L.c(token)) {
                continue;
            }

            boolean hasToken;
            // -1 marks end of input: the type becomes 11 and d keeps whatever text the previous
            // token left.
            if (token == -1) {
                tokeniser.c = 11;
                hasToken = false;
            } else {
                StringBuilder buffer = tokeniser.a;
                // Clearing the buffer and d here means a token never carries text from the one
                // before; the comment branch leaves both empty.
                buffer.setLength(0);
                tokeniser.d = "";
                if (token == 37) {
                    // '%' starts a comment that runs to the end of the line
                    tokeniser.c = 4;
                    int next;
                    // Consumes characters up to CR (13), LF (10) or end of input, and the
                    // terminator itself is consumed too.
                    do {
                        next = reader.c();
                    } while (next != -1 && next != 13 && next != 10);
                } else if (token == 40) {
                    // literal string in parentheses
                    buffer.setLength(0);
                    tokeniser.c = 2;
                    tokeniser.e = false;
                    // nesting counts unescaped parentheses inside the string: each '(' adds one,
                    // each ')' subtracts one, and the ')' that brings it to -1 ends the string
                    // without being appended. For example (a(b)c) yields a(b)c, with the inner
                    // pair kept as text.
                    int nesting = 0;
                    int next;
                    while (true) {
                        next = reader.c();
                        if (next == -1) {
                            break;
                        }
                        if (next == 40) {
                            nesting++;
                        } else if (next == 41) {
                            nesting--;
                        } else if (next == 92) {
                            next = reader.c();
                            boolean lineContinuation;
                            // A backslash directly before LF, or before CR with an optional LF
                            // after it, is a line continuation: nothing is appended and reading
                            // goes on; a character other than LF after that CR goes to
                            // tokeniser.a.
                            if (next != 10) {
                                if (next != 13) {
                                    if (next != 92) {
                                        if (next == 98) {
                                            lineContinuation = false;
                                            next = 8;
                                        } else if (next != 102) {
                                            if (next == 110) {
                                                lineContinuation = false;
                                                next = 10;
                                            } else if (next == 114) {
                                                lineContinuation = false;
                                                next = 13;
                                            } else {
                                                if (next != 116) {
                                                    // Characters 0 to 7 build a numeric value; a
                                                    // non-digit after one or two digits goes to
                                                    // tokeniser.a and the digits so far give the value.
                                                    // Example \101: 1, then (1<<3)+0 = 8, then (8<<3)+1
                                                    // = 65; with \777 the sum 511 is masked by 0xff to
                                                    // 255.
                                                    if (next != 40 && next != 41 && next >= 48 && next <= 55) {
                                                        // octal escape of up to three digits
                                                        next -= 48;
                                                        int second = reader.c();
                                                        if (second >= 48 && second <= 55) {
                                                            next = (next << 3) + second - 48;
                                                            int third = reader.c();
                                                            if (third >= 48 && third <= 55) {
                                                                next = (next << 3) + third - 48 & 0xff;
                                                            } else {
                                                                tokeniser.a(third);
                                                            }
                                                        } else {
                                                            tokeniser.a(second);
                                                        }
                                                    }
                                                } else {
                                                    next = 9;
                                                }
                                                lineContinuation = false;
                                            }
                                        } else {
                                            next = 12;
                                            lineContinuation = false;
                                        }
                                    } else {
                                        lineContinuation = false;
                                    }
                                } else {
                                    next = reader.c();
                                    if (next != 10) {
                                        tokeniser.a(next);
                                    }
                                    lineContinuation = true;
                                }
                            } else {
                                lineContinuation = true;
                            }
                            if (lineContinuation) {
                                continue;
                            }
                            // A negative value here means the input ended right after the
                            // backslash, so the loop stops and the string error below follows.
                            if (next < 0) {
                                break;
                            }
                        } else if (next == 13) {
                            next = reader.c();
                            if (next < 0) {
                                break;
                            }
                            if (next != 10) {
                                tokeniser.a(next);
                                next = 10;
                            }
                        }
                        if (nesting == -1) {
                            break;
                        }
                        buffer.append((char) next);
                    }
                    // -1 means the closing parenthesis never arrived; tokeniser.d receives the
                    // string error message.
                    if (next == -1) {
                        tokeniser.d(MessageLocalization.getComposedMessage("error.reading.string"));
                        throw null;
                    }
                } else {
                    // delimiters is indexed with character + 1 so that -1, end of input, maps to
                    // slot 0 and stays inside the array.
                    boolean[] delimiters = w5.L.f;
                    if (token == 47) {
                        // name
                        buffer.setLength(0);
                        tokeniser.c = 3;
                        while (true) {
                            int next = reader.c();
                            // Reading stops at the first character marked in delimiters, which
                            // goes to tokeniser.a and is not part of the name; the leading '/' is
                            // not stored either.
                            if (delimiters[next + 1]) {
                                tokeniser.a(next);
                                break;
                            }
                            // '#' reads the next two characters and combines their w5.L.b values
                            // as first*16 + second, so the pair becomes a single character of the
                            // name.
                            if (next == 35) {
                                next = (w5.L.b(reader.c()) << 4) + w5.L.b(reader.c());
                            }
                            buffer.append((char) next);
                        }
                    } else if (token != 60) {
                        if (token != 62) {
                            if (token != 91) {
                                if (token != 93) {
                                    // Any character not handled above starts a number or keyword,
                                    // and the buffer is cleared again before it is read.
                                    buffer.setLength(0);
                                    // A sign, '.' or digit starts a number; anything else is read
                                    // as a keyword up to the next delimiter, such as the def that
                                    // parseObject skips.
                                    if (token != 45 && token != 43 && token != 46 && (token < 48 || token > 57)) {
                                        // keyword
                                        tokeniser.c = 10;
                                        do {
                                            buffer.append((char) token);
                                            token = reader.c();
                                        } while (!delimiters[token + 1]);
                                    } else {
                                        // number
                                        tokeniser.c = 1;
                                        boolean hasDot;
                                        int minusCount;
                                        // A run of leading '-' collapses to one '-' in the text
                                        // while minusCount keeps how many there were; a leading
                                        // '+' or '.' is kept as read.
                                        if (token == 45) {
                                            minusCount = 0;
                                            do {
                                                minusCount++;
                                                token = reader.c();
                                            } while (token == 45);
                                            buffer.append('-');
                                            hasDot = false;
                                        } else {
                                            buffer.append((char) token);
                                            token = reader.c();
                                            minusCount = 0;
                                            hasDot = false;
                                        }
                                        // Digits and '.' are appended until any other character
                                        // arrives, and hasDot records whether a '.' appeared.
                                        for (; token != -1 && (token >= 48 && token <= 57 || token == 46); token = reader.c()) {
                                            if (token == 46) {
                                                hasDot = true;
                                            }
                                            buffer.append((char) token);
                                        }
                                        // More than one leading '-' without a '.' turns the whole
                                        // number into 0: --5 gives 0, while -5 stays -5 and --5.5
                                        // keeps -5.5.
                                        if (minusCount > 1 && !hasDot) {
                                            buffer.setLength(0);
                                            buffer.append('0');
                                        }
                                    }
                                    // The character that ended a number or keyword goes to
                                    // tokeniser.a unless it is end of input.
                                    if (token != -1) {
                                        tokeniser.a(token);
                                    }
                                } else {
                                    // ']' gives type 6 here and '[' gives type 5 below, both with
                                    // empty text.
                                    tokeniser.c = 6;
                                }
                            } else {
                                tokeniser.c = 5;
                            }
                        } else {
                            // '>' must be followed by a second '>'; the pair gives type 8, which
                            // ends the pairs in parseObject's case 1.
                            if (reader.c() != 62) {
                                tokeniser.d(MessageLocalization.getComposedMessage("greaterthan.not.expected"));
                                throw null;
                            }
                            tokeniser.c = 8;
                        }
                    } else {
                        // After '<', a second '<' gives type 7; any other character starts a hex
                        // string, read as pairs of values until '>'.
                        int high = reader.c();
                        if (high != 60) {
                            // hexadecimal string
                            buffer.setLength(0);
                            tokeniser.c = 2;
                            tokeniser.e = true;
                            int low = 0;
                            while (true) {
                                // Whitespace between digits is skipped. Each pair stores
                                // w5.L.b(high)*16 + w5.L.b(low); when '>' arrives in place of the
                                // second value the first is stored as value*16, so an odd count of
                                // digits acts as if padded with 0.
                                if (w5.L.c(high)) {
                                    high = reader.c();
                                    continue;
                                }
                                if (high == 62) {
                                    break;
                                }
                                high = w5.L.b(high);
                                if (high < 0) {
                                    break;
                                }
                                for (low = reader.c(); w5.L.c(low); low = reader.c()) {
                                }
                                if (low == 62) {
                                    buffer.append((char) (high << 4));
                                    break;
                                }
                                low = w5.L.b(low);
                                if (low < 0) {
                                    break;
                                }
                                buffer.append((char) ((high << 4) + low));
                                high = reader.c();
                            }
                            // Either value being negative means a w5.L.b result ended the loop
                            // instead of '>', and tokeniser.d receives the string error message.
                            if (high < 0 || low < 0) {
                                tokeniser.d(MessageLocalization.getComposedMessage("error.reading.string"));
                                throw null;
                            }
                        } else {
                            tokeniser.c = 7;
                        }
                    }
                }
                // Every token kind except end of input reaches this line, so d holds the buffer's
                // text, which is empty for brackets, '<<', '>>' and comments.
                tokeniser.d = buffer.toString();
                hasToken = true;
            }

            if (!hasToken) {
                return false;
            }

            // comments are skipped
            if (tokeniser.c != 4) {
                break;
            }
        }

        return true;
    }



    /**
     * Builds one object from the token stream, reading further tokens and recursing for nested
     * entries, and returns null when no token is left. Each case reads the fields that
     * readNextToken just set, chosen through Y_2.a indexed by v.e_2.d(type).
     */
    public C0_2 parseObject() throws IOException {
        if(!this.readNextToken()) {
            return null;
        }

        w5.L tokeniser = (w5.L) holder;
        int type = tokeniser.c;
        switch(Y_2.a[v.e_2.d(type)]) {
            case 1: {
                // Reads pairs until a type 8 token: a keyword with text def is skipped, any other
                // key must be a name of type 3, and its value is parsed recursively. Values for
                // which -value.b is 7 or 5 are rejected with the unexpected '>>' and ']' messages,
                // and running out of tokens first raises the end-of-file error.
                c0_2 dictionary = new c0_2();
                while(this.readNextToken()) {
                    int current = tokeniser.c;
                    if(current == 8) {
                        return dictionary;
                    }

                    if(current == 10 && "def".equals(tokeniser.d)) {
                        continue;
                    }

                    if(tokeniser.c != 3) {
                        throw new IOException(MessageLocalization.getComposedMessage("dictionary.key.1.is.not.a.name", tokeniser.d));
                    }

                    y0_2 key = new y0_2(tokeniser.d, false);
                    C0_2 value = this.parseObject();
                    int valueType = -value.b;
                    if(valueType == 7) {
                        throw new IOException(MessageLocalization.getComposedMessage("unexpected.gt.gt"));
                    }

                    if(valueType == 5) {
                        throw new IOException(MessageLocalization.getComposedMessage("unexpected.close.bracket"));
                    }

                    dictionary.h(key, value);
                }

                throw new IOException(MessageLocalization.getComposedMessage("unexpected.end.of.file"));
            }
            case 2: {
                // Elements are parsed one by one until one for which -element.b is 5, which ends
                // the array and is not added; 7 is rejected with the unexpected '>>' message.
                Q_2 array = new Q_2();
                while(true) {
                    C0_2 element = this.parseObject();
                    int elementType = -element.b;
                    if(elementType == 5) {
                        break;
                    }

                    if(elementType == 7) {
                        throw new IOException(MessageLocalization.getComposedMessage("unexpected.gt.gt"));
                    }

                    array.d(element);
                }

                return array;
            }
            case 3: {
                // The string's i field takes e from the tokeniser, so literal and hex strings stay
                // distinguishable after parsing.
                R0_2 string = new R0_2(tokeniser.d, null);
                string.i = tokeniser.e;
                return string;
            }
            case 4: {
                return new y0_2(tokeniser.d, false);
            }
            case 5: {
                return new A0_2(tokeniser.d);
            }
            case 6: {
                // Case 6 passes the fixed code 200 with the text; the default passes the negated
                // -v.e_2.d(type) with the text instead.
                return new x0_2(200, tokeniser.d);
            }
            default: {
                return new x0_2(-v.e_2.d(type), tokeniser.d);
            }
        }
    }

    /**
     * When a submenu closes, its root menu is closed too with false, then the presenter's callback
     * in holder, if any, is told about the original menu and flag.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if(menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }

        MenuPresenter.Callback callback = ((m.k_2) holder).callback;
        if(callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Registers migrations in holder, a LinkedHashMap from start version to a TreeMap from end
     * version to migration, creating the inner map the first time a start version appears. Adding
     * 1→2 then 1→3 puts ends 2 and 3, sorted, under key 1; adding another 1→2 later logs a ROOM
     * warning and replaces the earlier one.
     */
    public void addMigrations(Migration... migrations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(migrations, "migrations");
        for(Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap migrationsByStart = (LinkedHashMap) holder;
            Integer startKey = startVersion;
            Object targets = migrationsByStart.get(startKey);
            if(targets == null) {
                targets = new TreeMap<>();
                migrationsByStart.put(startKey, targets);
            }

            TreeMap targetMap = (TreeMap) targets;
            int endVersion = migration.endVersion;
            if(targetMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + targetMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }

            targetMap.put(endVersion, migration);
        }

    }

    /**
     * Wraps an existing object; which methods then work depends on its runtime type.
     */
    public MultiHandler(Object holder) {
        this.holder = holder;
    }

    /**
     * Decodes bytes holding a content-info structure with enveloped data, builds one recipient per
     * recipient entry, or per encrypted key for key agreement, and leaves holder set to a
     * RecipientInformationStore grouping them by selector. Only failures while reading the outer
     * content are rethrown as x7.d_2 with their cause; structural problems found later surface as
     * unchecked exceptions such as IllegalArgumentException.
     */
    public MultiHandler(byte[] bytes) throws x7.d_2 {
        Z6.h input = new Z6.h(bytes);
        c7.d_2 contentInfo;
        // ClassCastException and IllegalArgumentException here both mean the bytes are malformed.
        try {
            contentInfo = c7.d_2.h(input.n());
        }
        catch(IOException ioException) {
            throw new x7.d_2("IOException reading content.", ioException);
        }
        catch(ClassCastException classCastException) {
            throw new x7.d_2("Malformed content.", classCastException);
        }
        catch(IllegalArgumentException illegalArgumentException) {
            throw new x7.d_2("Malformed content.", illegalArgumentException);
        }
        Z6.H_2 content = contentInfo.L0;
        c7.f_2 envelopedData;
        // A value that is already c7.f_2 is used as it is; any other non-null value must be a
        // sequence, whose fields are read by position.
        if(content != null && !(content instanceof c7.f_2)) {
            if(!(content instanceof Z6.p)) {
                throw new IllegalArgumentException(MessageStrings.withClassName(content, "Invalid EnvelopedData: "));
            }
            Z6.p envelopedSequence = (Z6.p) content;
            envelopedData = new c7.f_2();
            envelopedData.K0 = (Z6.N_2) envelopedSequence.m(0);
            Z6.H_2 element = envelopedSequence.m(1);
            int index;
            // A tagged element at position 1 is the optional originator info and shifts later
            // fields by one: with it, recipient infos sit at 2, encrypted content at 3 and the
            // optional last field at 4; without it they sit at 1, 2 and 3.
            if(element instanceof a0_2) {
                Z6.p originatorSequence = Z6.p.k((a0_2) element, false);
                c7.n_2 originatorInfo;
                if(originatorSequence != null && !((Object) originatorSequence instanceof c7.n_2)) {
                    originatorInfo = new c7.n_2();
                    int size = originatorSequence.o();
                    // The originator sequence holds zero, one or two tagged entries: tag 0 fills
                    // K0 and tag 1 fills L0, two entries are taken in that order without checking
                    // tags, and more than two or a single entry with another tag is rejected.
                    if(size != 0) {
                        if(size == 1) {
                            a0_2 tagged = (a0_2) originatorSequence.m(0);
                            switch(tagged.K0) {
                                case 0: {
                                    originatorInfo.K0 = X_2.k(tagged);
                                    break;
                                }
                                case 1: {
                                    originatorInfo.L0 = X_2.k(tagged);
                                    break;
                                }
                                default: {
                                    throw new IllegalArgumentException("Bad tag in OriginatorInfo: " + tagged.K0);
                                }
                            }
                        }
                        else if(size == 2) {
                            originatorInfo.K0 = X_2.k((a0_2) originatorSequence.m(0));
                            originatorInfo.L0 = X_2.k((a0_2) originatorSequence.m(1));
                        }
                        else {
                            throw new IllegalArgumentException("OriginatorInfo too big");
                        }
                    }
                }
                else {
                    originatorInfo = (c7.n_2) (Object) originatorSequence;
                }

                envelopedData.L0 = originatorInfo;
                element = envelopedSequence.m(2);
                index = 3;
            }
            else {
                index = 2;
            }

            envelopedData.M0 = X_2.l(element);
            // nextIndex is the position after the encrypted content; an element there, when
            // present, is read into O0.
            int nextIndex = index + 1;
            Z6.H_2 encryptedElement = envelopedSequence.m(index);
            c7.e_2 encryptedInfo;
            if(encryptedElement != null && !(encryptedElement instanceof c7.e_2)) {
                if(!(encryptedElement instanceof Z6.p)) {
                    throw new IllegalArgumentException(MessageStrings.withClassName(encryptedElement, "Invalid EncryptedContentInfo: "));
                }
                Z6.p encryptedSequence = (Z6.p) encryptedElement;
                encryptedInfo = new c7.e_2();
                encryptedInfo.K0 = (S_2) encryptedSequence.m(0);
                encryptedInfo.L0 = v7.a_2.i(encryptedSequence.m(1));
                // The third field is read only when the sequence has more than two elements;
                // otherwise M0 stays unset.
                if(encryptedSequence.o() > 2) {
                    encryptedInfo.M0 = T_2.k((a0_2) encryptedSequence.m(2), false);
                }
            }
            else {
                encryptedInfo = (c7.e_2) encryptedElement;
            }

            envelopedData.N0 = encryptedInfo;
            if(envelopedSequence.o() > nextIndex) {
                envelopedData.O0 = X_2.k((a0_2) envelopedSequence.m(nextIndex));
            }
        }
        else {
            envelopedData = (c7.f_2) content;
        }

        // The content algorithm and the encrypted bytes are bundled once in contentHolder, which
        // every recipient built below shares; M0 must be present, since its bytes are read
        // unconditionally.
        X_2 recipientInfos = envelopedData.M0;
        c7.e_2 encryptedContentInfo = envelopedData.N0;
        v7.a_2 contentAlgorithm = encryptedContentInfo.L0;
        byte[] encryptedContent = encryptedContentInfo.M0.m();
        g0.a_2 contentSource = new g0.a_2(encryptedContent);
        f3.b_2 contentHolder = new f3.b_2(12);
        contentHolder.b = contentAlgorithm;
        contentHolder.d = contentSource;
        ArrayList recipients = new ArrayList<>();
        // Each entry is unwrapped to its choice: an untagged choice is read as c7.l_2, tags 1 to 4
        // select c7.k_2, c7.i, c7.r_2 and c7.q_2, and any other tag throws IllegalStateException.
        for(int i = 0; i != recipientInfos.K0.size(); ++i) {
            Z6.c_2 choice = c7.u_2.h(recipientInfos.m(i)).K0;
            Z6.c_2 recipientInfo;
            if(choice instanceof a0_2) {
                a0_2 tagged = (a0_2) choice;
                switch(tagged.K0) {
                    case 1: {
                        recipientInfo = c7.k_2.h(tagged);
                        break;
                    }
                    case 2: {
                        // Both branches amount to passing the tagged object's L0 flag as the
                        // boolean argument of c7.i.h.
                        recipientInfo = tagged.L0 ? c7.i.h(tagged, true) : c7.i.h(tagged, false);
                        break;
                    }
                    case 3: {
                        recipientInfo = c7.r_2.h(tagged);
                        break;
                    }
                    case 4: {
                        Z6.p otherSequence = Z6.p.k(tagged, false);
                        if(otherSequence != null && !((Object) otherSequence instanceof c7.q_2)) {
                            c7.q_2 otherInfo = new c7.q_2();
                            recipientInfo = otherInfo;
                            otherInfo.K0 = S_2.k(otherSequence.m(0));
                            otherInfo.L0 = otherSequence.m(1);
                        }
                        else {
                            recipientInfo = (c7.q_2) (Object) otherSequence;
                        }

                        break;
                    }
                    default: {
                        throw new IllegalStateException("unknown tag");
                    }
                }
            }
            else {
                recipientInfo = c7.l_2.h(choice);
            }

            // Only c7.l_2, c7.i, c7.k_2 and c7.r_2 entries produce recipients; a c7.q_2 entry is
            // parsed but adds nothing to the list.
            if(recipientInfo instanceof c7.l_2) {
                c7.l_2 keyTransInfo = (c7.l_2) recipientInfo;
                v7.a_2 keyAlgorithm = keyTransInfo.M0;
                x7.l_2 recipient = new x7.l_2(keyAlgorithm, contentHolder, 1);
                recipient.e = keyTransInfo;
                Z6.c_2 recipientId = keyTransInfo.L0.K0;
                // A tagged recipient id is treated as a key identifier, whose bytes go into the
                // selector both through setSubjectKeyIdentifier and as field a; an untagged id is
                // an issuer and serial number, set as fields b and c and through setIssuer and
                // setSerialNumber.
                if(recipientId instanceof a0_2) {
                    byte[] keyIdentifier = T_2.l(recipientId instanceof a0_2 ? T_2.k((a0_2) recipientId, false) : c7.g_2.h(recipientId)).m();
                    x7.o_2 recipientSelector = new x7.o_2();
                    recipientSelector.setSubjectKeyIdentifier(new T_2(keyIdentifier).d());
                    recipientSelector.a = keyIdentifier;
                    recipient.a = recipientSelector;
                }
                else {
                    c7.g_2 issuerAndSerial = c7.g_2.h(recipientId instanceof a0_2 ? T_2.k((a0_2) recipientId, false) : c7.g_2.h(recipientId));
                    X500Name issuer = issuerAndSerial.K0;
                    BigInteger serialNumber = issuerAndSerial.L0.n();
                    x7.o_2 recipientSelector = new x7.o_2();
                    recipientSelector.b = issuer;
                    recipientSelector.c = serialNumber;
                    try {
                        recipientSelector.setIssuer(issuer.getEncoded());
                    }
                    catch(IOException ioException) {
                        // An issuer that cannot be encoded is reported as IllegalArgumentException
                        // carrying the IOException message.
                        throw new IllegalArgumentException("invalid issuer: " + ioException.getMessage());
                    }

                    recipientSelector.setSerialNumber(serialNumber);
                    recipient.a = recipientSelector;
                }

                recipients.add(recipient);
            }
            else if(recipientInfo instanceof c7.i) {
                // These recipients are selected by the key identifier bytes alone, held in an
                // x7.k_2 selector, and x7.l_2 receives 0 here where the branch above passes 1.
                c7.i kekInfo = (c7.i) recipientInfo;
                v7.a_2 keyAlgorithm = kekInfo.M0;
                x7.l_2 recipient = new x7.l_2(keyAlgorithm, contentHolder, 0);
                recipient.e = kekInfo;
                byte[] keyIdentifier = kekInfo.L0.K0.m();
                x7.k_2 kekSelector = new x7.k_2();
                kekSelector.a = keyIdentifier;
                recipient.a = kekSelector;
                recipients.add(recipient);
            }
            else if(recipientInfo instanceof c7.k_2) {
                c7.k_2 keyAgreeInfo = (c7.k_2) recipientInfo;
                Z6.p encryptedKeys = keyAgreeInfo.O0;
                // Key agreement yields one recipient per encrypted key, all sharing keyAgreeInfo
                // and its algorithm N0 but each with its own selector and encrypted key bytes.
                for(int j = 0; j < encryptedKeys.o(); ++j) {
                    Z6.H_2 keyElement = encryptedKeys.m(j);
                    c7.s_2 encryptedKey;
                    if(keyElement != null && !(keyElement instanceof c7.s_2)) {
                        if(!(keyElement instanceof Z6.p)) {
                            throw new IllegalArgumentException(MessageStrings.withClassName(keyElement, "Invalid RecipientEncryptedKey: "));
                        }
                        Z6.p keySequence = (Z6.p) keyElement;
                        encryptedKey = new c7.s_2();
                        Z6.H_2 identifierElement = keySequence.m(0);
                        c7.j_2 keyAgreeId;
                        // The key's identifier is either an issuer-and-serial sequence, stored in
                        // K0, or a tag-0 element holding a key identifier, stored in L0; exactly
                        // one of the two is set, and any other form is rejected.
                        if(identifierElement != null && !(identifierElement instanceof c7.j_2)) {
                            if(!(identifierElement instanceof Z6.p)) {
                                a0_2 taggedId;
                                if(!(identifierElement instanceof a0_2) || (taggedId = (a0_2) identifierElement).K0 != 0) {
                                    throw new IllegalArgumentException(MessageStrings.withClassName(identifierElement, "Invalid KeyAgreeRecipientIdentifier: "));
                                }
                                Z6.p keyIdSequence = Z6.p.k(taggedId, false);
                                c7.v_2 keyId;
                                if(keyIdSequence != null && !((Object) keyIdSequence instanceof c7.v_2)) {
                                    keyId = new c7.v_2();
                                    keyId.K0 = T_2.l(keyIdSequence.m(0));
                                    // The key identifier sequence has one to three elements: the
                                    // identifier, then an optional Z6.g_2 and an optional c7.p.
                                    // With two elements the second's type decides which field it
                                    // fills, with three both are set in order, and more is
                                    // rejected.
                                    switch(keyIdSequence.o()) {
                                        case 1: {
                                            break;
                                        }
                                        case 2: {
                                            if(keyIdSequence.m(1) instanceof Z6.g_2) {
                                                keyId.L0 = (Z6.g_2) keyIdSequence.m(1);
                                            }
                                            else {
                                                keyId.M0 = c7.p.h(keyIdSequence.m(1));
                                            }

                                            break;
                                        }
                                        case 3: {
                                            keyId.L0 = (Z6.g_2) keyIdSequence.m(1);
                                            keyId.M0 = c7.p.h(keyIdSequence.m(2));
                                            break;
                                        }
                                        default: {
                                            throw new IllegalArgumentException("Invalid RecipientKeyIdentifier");
                                        }
                                    }
                                }
                                else {
                                    keyId = (c7.v_2) (Object) keyIdSequence;
                                }

                                keyAgreeId = new c7.j_2();
                                keyAgreeId.K0 = null;
                                keyAgreeId.L0 = keyId;
                            }
                            else {
                                c7.g_2 issuerAndSerial = c7.g_2.h(identifierElement);
                                keyAgreeId = new c7.j_2();
                                keyAgreeId.K0 = issuerAndSerial;
                                keyAgreeId.L0 = null;
                            }
                        }
                        else {
                            keyAgreeId = (c7.j_2) identifierElement;
                        }

                        encryptedKey.K0 = keyAgreeId;
                        encryptedKey.L0 = (T_2) keySequence.m(1);
                    }
                    else {
                        encryptedKey = (c7.s_2) keyElement;
                    }

                    c7.j_2 recipientId = encryptedKey.K0;
                    c7.g_2 issuerAndSerial = recipientId.K0;
                    x7.m_2 recipientSelector;
                    // A non-null issuer and serial in K0 selects by those values; otherwise the
                    // key identifier bytes from L0 are used, as in the branch that builds key
                    // transport selectors.
                    if(issuerAndSerial != null) {
                        BigInteger serialNumber = issuerAndSerial.L0.n();
                        recipientSelector = new x7.m_2();
                        X500Name issuer = recipientSelector.b = issuerAndSerial.K0;
                        recipientSelector.c = serialNumber;
                        try {
                            recipientSelector.setIssuer(issuer.getEncoded());
                        }
                        catch(IOException ioException) {
                            throw new IllegalArgumentException("invalid issuer: " + ioException.getMessage());
                        }

                        recipientSelector.setSerialNumber(serialNumber);
                    }
                    else {
                        byte[] keyIdentifier = recipientId.L0.K0.m();
                        recipientSelector = new x7.m_2();
                        recipientSelector.setSubjectKeyIdentifier(new T_2(keyIdentifier).d());
                        recipientSelector.a = keyIdentifier;
                    }

                    v7.a_2 keyAlgorithm = keyAgreeInfo.N0;
                    x7.n_2 recipient = new x7.n_2(keyAlgorithm, contentHolder);
                    recipient.d = keyAgreeInfo;
                    recipient.a = recipientSelector;
                    recipient.e = encryptedKey.L0;
                    recipients.add(recipient);
                }
            }
            else if(recipientInfo instanceof c7.r_2) {
                // These entries carry no identifier here, so each gets a new x7.q_2 selector with
                // nothing set on it.
                c7.r_2 passwordInfo = (c7.r_2) recipientInfo;
                v7.a_2 keyAlgorithm = passwordInfo.M0;
                x7.r_2 recipient = new x7.r_2(keyAlgorithm, contentHolder);
                recipient.d = passwordInfo;
                recipient.a = new x7.q_2();
                recipients.add(recipient);
            }
        }

        // Recipients are grouped by selector in b using the selectors' equals and hashCode: equal
        // selectors share one list in discovery order. Field a then gets a copy of the full list
        // in the same order, and the store becomes holder.
        RecipientInformationStore recipientStore = new RecipientInformationStore();
        recipientStore.b = new HashMap<>();
        for(x7.t_2 recipient : (ArrayList<x7.t_2>) recipients) {
            x7.s_2 selector = recipient.a;
            List selectorRecipients = (ArrayList) recipientStore.b.get(selector);
            if(selectorRecipients == null) {
                selectorRecipients = new ArrayList<>(1);
                recipientStore.b.put(selector, selectorRecipients);
            }

            selectorRecipients.add(recipient);
        }

        recipientStore.a = new ArrayList<>(recipients);
        this.holder = recipientStore;
    }

    /**
     * Leaves holder null; it must be set before calling any method that casts it.
     */
    public MultiHandler() {}
}
