/*
 * Java proxy for a Go-side object reached through go.Seq. Each field is read and written by a
 * native getter/setter pair rather than stored in Java. The class initializer calls
 * Lanledor.touch() before any instance exists. Each constructor either creates a new Go object via
 * __New or adopts an existing refnum, and both register this proxy with Seq.trackGoRef. equals,
 * hashCode and toString are built on the ten string getters, so they compare values across the
 * boundary, not object identity.
 */
package lanledor;

import go.Seq;

import java.util.Arrays;

public final class ServerLoginResponse implements Seq.Proxy {
    static {
        Lanledor.touch();
    }

    /**
     * Handle that ties this proxy to its Go object. It is fixed at construction and shared with
     * Seq in every tracking and reference call.
     */
    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing Go object by its refnum rather than creating one. It is package-private
     * because callers outside lanledor should use the public constructor.
     */
    ServerLoginResponse(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Public path: asks the Go side for a fresh object, then tracks the returned refnum exactly as
     * the package-private constructor does.
     */
    public ServerLoginResponse() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Native call that creates the Go object and returns its refnum.
     */
    private static native int __New();

    public final native String getStatus();

    public final native void setStatus(String v);

    public final native String getAdmobTime();

    public final native void setAdmobTime(String v);

    public final native String getAppId();

    public final native void setAppId(String v);

    public final native String getBeforeConnectUnitId();

    public final native void setBeforeConnectUnitId(String v);

    public final native String getAfterConnectUnitId();

    public final native void setAfterConnectUnitId(String v);

    public final native String getDisconnectUnitId();

    public final native void setDisconnectUnitId(String v);

    public final native String getNativeUnitId();

    public final native void setNativeUnitId(String v);

    public final native String getChangeUnitId();

    public final native void setChangeUnitId(String v);

    public final native String getAdmobStatus();

    public final native void setAdmobStatus(String v);

    public final native String getChannel();

    public final native void setChannel(String v);

    @Override
    public boolean equals(Object o) {
        if ((o == null) || (!(o instanceof ServerLoginResponse))) {
            return false;
        }
        ServerLoginResponse that = (ServerLoginResponse) o;
        java.lang.String v0 = this.getStatus();
        java.lang.String v1 = that.getStatus();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getAdmobTime();
        v1 = that.getAdmobTime();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getAppId();
        v1 = that.getAppId();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getBeforeConnectUnitId();
        v1 = that.getBeforeConnectUnitId();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getAfterConnectUnitId();
        v1 = that.getAfterConnectUnitId();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getDisconnectUnitId();
        v1 = that.getDisconnectUnitId();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getNativeUnitId();
        v1 = that.getNativeUnitId();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getChangeUnitId();
        v1 = that.getChangeUnitId();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getAdmobStatus();
        v1 = that.getAdmobStatus();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        v0 = this.getChannel();
        v1 = that.getChannel();
        if (v0 == null) {
            if (v1 != null) {
                return false;
            }
        } else if (!v0.equals(v1)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{getStatus(), getAdmobTime(), getAppId(), getBeforeConnectUnitId(), getAfterConnectUnitId(), getDisconnectUnitId(), getNativeUnitId(), getChangeUnitId(), getAdmobStatus(), getChannel()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ServerLoginResponse").append("{");
        b.append("Status:").append(getStatus()).append(",");
        b.append("AdmobTime:").append(getAdmobTime()).append(",");
        b.append("AppId:").append(getAppId()).append(",");
        b.append("BeforeConnectUnitId:").append(getBeforeConnectUnitId()).append(",");
        b.append("AfterConnectUnitId:").append(getAfterConnectUnitId()).append(",");
        b.append("DisconnectUnitId:").append(getDisconnectUnitId()).append(",");
        b.append("NativeUnitId:").append(getNativeUnitId()).append(",");
        b.append("ChangeUnitId:").append(getChangeUnitId()).append(",");
        b.append("AdmobStatus:").append(getAdmobStatus()).append(",");
        b.append("Channel:").append(getChannel()).append(",");
        b.append("}");
        return b.toString();
    }
}
