package com.obrirel.thanhimagepicker.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The image picker's selection-changed callback; it has nothing to update. */
public final class SelectionCallback implements Function0 {
    @Override
    public final Object invoke() {
        // Returns Unit so Kotlin callers can use it as a () -> Unit. Selection changes have no
        // effect here.
        return Unit.INSTANCE;
    }
}
