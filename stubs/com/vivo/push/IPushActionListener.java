// Stand-in for the vivo push SDK (vivo_pushsdk jar, not on any registry): the answer to a push switch (0 = done).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
