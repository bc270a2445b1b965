// Stand-in for the Go core lanledor (gomobile, not served): the callback the core reports to.
package lanledor;

public interface DoV2rayPoint {
    void onProgressChanged(long progress);

    void onGetStatus(String network, String status);
}
