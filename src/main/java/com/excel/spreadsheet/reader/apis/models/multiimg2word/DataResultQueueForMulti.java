/*
 * Holds one result record from the "data" object of RootQueueForMulti, as Gson reads it by key. It
 * carries identifiers, server and client details, timing values, status and type codes, an error
 * string and two nested payloads: "data" as Value3 and "value" as Value2 from the pdf2word
 * package. No method validates or derives anything. Every getter returns exactly what the JSON
 * held, the constructor's seed, or what a setter last stored.
 */
package com.excel.spreadsheet.reader.apis.models.multiimg2word;

import com.excel.spreadsheet.reader.apis.models.pdf2word.Value2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class DataResultQueueForMulti {

    @SerializedName("client_ip")
    private String client_ip;

    /**
     * Gson has to turn this key into a java.util.Date. A value it cannot parse makes reading the
     * whole object fail, and an absent key leaves null.
     */
    @SerializedName("created_at")
    private Date created_at;

    /**
     * Mapped to Value3, which holds path and url lists. The separate "value" key below uses a
     * different class, so the two payloads are read independently and can differ in shape.
     */
    @SerializedName("data")
    private Value3 data;

    @SerializedName("device_id")
    private int device_id;

    /**
     * The constructor does not seed this string, so unlike ip_server, client_ip, server_name and
     * pip_id it stays null when the JSON has no "error" key.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("id")
    private int id;

    @SerializedName("ip_server")
    private String ip_server;

    @SerializedName("pip_id")
    private String pip_id;

    /**
     * A double, so a fractional JSON number keeps its fraction. The int fields such as wait_time
     * cannot take a fractional value, and Gson fails when reading one into them.
     */
    @SerializedName("process_time")
    private double process_time;

    @SerializedName("server_name")
    private String server_name;

    /**
     * An absent "status" key leaves 0, the same as an explicit 0, so callers cannot tell the two
     * apart. The same holds for type, id, device_id and user_id.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("type")
    private int type;

    @SerializedName("updated_at")
    private Date updated_at;

    @SerializedName("user_id")
    private int user_id;

    @SerializedName("value")
    private Value2 value;

    @SerializedName("wait_time")
    private int wait_time;

    /**
     * Gson calls this constructor before filling fields, so these four strings read as empty
     * rather than null when their keys are missing.
     */
    public DataResultQueueForMulti() {
        String str = "";
        this.ip_server = str;
        this.client_ip = str;
        this.server_name = str;
        this.pip_id = str;
    }

    public final String getClient_ip() {
        return this.client_ip;
    }

    public final Date getCreated_at() {
        return this.created_at;
    }

    /**
     * Returns the stored reference, not a copy. Changes made through it to the Value3 or its lists
     * are seen by every holder of this record.
     */
    public final Value3 getData() {
        return this.data;
    }

    public final int getDevice_id() {
        return this.device_id;
    }

    public final String getError() {
        return this.error;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIp_server() {
        return this.ip_server;
    }

    public final String getPip_id() {
        return this.pip_id;
    }

    public final double getProcess_time() {
        return this.process_time;
    }

    public final String getServer_name() {
        return this.server_name;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }

    public final Date getUpdated_at() {
        return this.updated_at;
    }

    public final int getUser_id() {
        return this.user_id;
    }

    public final Value2 getValue() {
        return this.value;
    }

    public final int getWait_time() {
        return this.wait_time;
    }

    public final void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public final void setCreated_at(Date date) {
        this.created_at = date;
    }

    public final void setData(Value3 value3) {
        this.data = value3;
    }

    public final void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIp_server(String ip_server) {
        this.ip_server = ip_server;
    }

    public final void setPip_id(String pip_id) {
        this.pip_id = pip_id;
    }

    public final void setProcess_time(double process_time) {
        this.process_time = process_time;
    }

    public final void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpdated_at(Date date) {
        this.updated_at = date;
    }

    public final void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public final void setValue(Value2 value2) {
        this.value = value2;
    }

    public final void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }
}
