package lst.csu.hw.huawei;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
