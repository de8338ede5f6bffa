/*
 * Reads, validates and writes a project's project.json through one shared Gson instance. Loading
 * runs loadProjectFromDir, then loadProjectOrNull, then parseProject and finally isValid. Each
 * failure along that path (an unreadable file, malformed JSON, null input or a missing required
 * field) ends as a null result, not an exception. versionCode -1 acts as the unset sentinel that
 * validation rejects.
 */
package app.project;

import android.text.TextUtils;

import app.serial.SerialAlias;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import files.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class ProjectConfig {

    /**
     * Shared by parsing and toJson so both directions use the same configuration; Gson instances
     * are thread-safe, so one static copy serves all callers.
     */
    public static final Gson GSON = new GsonBuilder()
            .d().create();
    @SerialAlias("name")
    private String name;
    @SerialAlias("versionName")
    private String versionName;
    @SerialAlias("packageName")
    private String packageName;
    @SerialAlias("main")
    private String main;
    @SerialAlias("launchConfig")
    private LaunchConfig launchConfig;
    @SerialAlias("icon")
    private String icon;
    /**
     * -1 marks an unset version code; isValid rejects it, so a file must supply a real
     * versionCode.
     */
    @SerialAlias("versionCode")
    private int versionCode = -1;
    @SerialAlias("assets")
    private List<String> assets = new ArrayList<>();
    @SerialAlias("build")
    private BuildInfo build = new BuildInfo();
    @SerialAlias("scripts")
    private Map<String, Object> scripts = new HashMap<>();
    @SerialAlias("useFeatures")
    private List<String> useFeatures = new ArrayList<>();

    public static String getProjectJsonPath(String basePath) {
        return FileHelper.join(basePath, "project.json");
    }

    public static ProjectConfig loadProjectOrNull(String jsonPath) {
        try {
            // Any exception, whether from reading the file or from Gson on malformed JSON, becomes
            // null, so callers cannot tell a missing file from a bad one.
            return parseProject(FileHelper.read(jsonPath));
        } catch (Exception e) {
            return null;
        }
    }

    public static ProjectConfig parseProject(String json) {
        if (json == null) {
            return null;
        }
        // Malformed JSON throws here, and only loadProjectOrNull turns that into null; Gson
        // returns null for empty input, which is rejected below.
        ProjectConfig project = GSON.fromJson(json, ProjectConfig.class);
        if (project == null || !isValid(project)) {
            return null;
        }
        return project;
    }

    public static ProjectConfig loadProjectFromDir(String rootPath) {
        return loadProjectOrNull(getProjectJsonPath(rootPath));
    }

    public BuildInfo getBuild() {
        return build;
    }

    public void setBuild(BuildInfo build) {
        this.build = build;
    }

    public String getMain() {
        return main;
    }

    public ProjectConfig setMain(String main) {
        this.main = main;
        return this;
    }

    public String getName() {
        return name;
    }

    public ProjectConfig setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Requires a non-empty name, packageName, versionName and main plus a set versionCode; no
     * other field is checked.
     */
    public static boolean isValid(ProjectConfig projectConfig) {
        if (TextUtils.isEmpty(projectConfig.getName())) {
            return false;
        }
        if (TextUtils.isEmpty(projectConfig.getPackageName())) {
            return false;
        }
        if (TextUtils.isEmpty(projectConfig.getVersionName())) {
            return false;
        }
        if (TextUtils.isEmpty(projectConfig.getMain())) {
            return false;
        }
        if (projectConfig.getVersionCode() == -1) {
            return false;
        }
        return true;
    }

    public String getPackageName() {
        return packageName;
    }

    public ProjectConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public ProjectConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public ProjectConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String toJson() {
        return GSON.toJson(this);
    }
}
