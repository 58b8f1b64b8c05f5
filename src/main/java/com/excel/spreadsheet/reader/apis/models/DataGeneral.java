package com.excel.spreadsheet.reader.apis.models;

import g5.b_2;

/**
 * Holds an id and a status. Both are ints, so each reads 0 until it is set.
 */
public final class DataGeneral {

    @b_2("id")
    private int id;

    @b_2("status")
    private int status;

    public final int getId() {
        return this.id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
