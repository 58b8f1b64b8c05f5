package com.obrirel.thanhimagepicker.activities;

import kotlin.Unit;

/** The image picker's selection-changed callback; it has nothing to update. */
public final class SelectionCallback implements x6.a_2 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
