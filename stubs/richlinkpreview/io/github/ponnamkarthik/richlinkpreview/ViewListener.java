// Stand-in for ponnamkarthik's richlinkpreview ViewListener (not served): told how a link preview went.
package io.github.ponnamkarthik.richlinkpreview;

public interface ViewListener {

    void onSuccess(boolean status);

    void onError(Exception e);
}
