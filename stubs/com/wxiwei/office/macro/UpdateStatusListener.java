// Stand-in for the office renderer com.wxiwei.office (not served; a renderer, not rebuilt).
package com.wxiwei.office.macro;

public interface UpdateStatusListener {
    void updateStatus();
}
