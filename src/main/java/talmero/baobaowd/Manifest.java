package talmero.baobaowd;

public final class Manifest {
    public static final class permission {
        /**
         * The permission name carries the app package as prefix. This keeps it distinct from
         * permissions other apps define.
         */
        public static final String MIPUSH_RECEIVE="talmero.baobaowd.permission.MIPUSH_RECEIVE";
        /** Signature level: only this app holds it, and its own broadcast receivers ask it of senders. */
        public static final String BROADCAST="talmero.baobaowd.permission.BROADCAST";
    }
}
