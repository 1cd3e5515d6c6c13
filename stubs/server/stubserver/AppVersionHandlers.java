package stubserver;

/** 版本: the latest published version of each package type (State.appVersions). */
public class AppVersionHandlers {

    public static void register(Dispatcher d) {
        d.register("whj/mobile/AppVersion/selectAppVersion.html", AppVersionHandlers::selectAppVersion);
    }

    /** type ("apk"): version, url, isForce of the latest release of that type. */
    static Object selectAppVersion(Request req) {
        AppVersion latest = req.state.latestVersion(req.param("type"));
        if (latest == null) {
            return Reply.error("没有版本信息");
        }
        return Reply.success(latest);
    }

    /** One published release, as the app's AppVersion bean reads it. */
    public static class AppVersion {
        public String type;
        public String version;
        public String url;
        /** "1": the update is forced */
        public String isForce;
    }
}
