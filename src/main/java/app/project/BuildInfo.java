/*
 * Records a build's number, creation time and an identifier derived from both; create stamps the
 * current time and then computes the identifier through makeBuildId.
 */
package app.project;

import app.serial.SerialAlias;

import java.util.zip.CRC32;

public class BuildInfo {
    @SerialAlias("build_time")
    private long buildTime;
    @SerialAlias("build_id")
    private String buildId;
    @SerialAlias("build_number")
    private long buildNumber;

    public BuildInfo() {
    }

    public static BuildInfo create(long buildNumber) {
        BuildInfo buildInfo = new BuildInfo();
        buildInfo.setBuildNumber(buildNumber);
        buildInfo.setBuildTime(System.currentTimeMillis());
        String buildId = makeBuildId(buildNumber, buildInfo.getBuildTime());
        buildInfo.setBuildId(buildId);
        return buildInfo;
    }

    public static String makeBuildId(long buildNumber, long buildTime) {
        final CRC32 crc32 = new CRC32();
        // The CRC covers the two numbers written back to back with no separator, e.g. 12 and 1000
        // give the text "121000"; getBytes uses the platform default charset.
        crc32.update(("" + buildNumber + buildTime).getBytes());
        // %08X pads the 32-bit CRC to eight uppercase hex digits, and the plain build number
        // follows after a dash.
        return String.format("%08X", crc32.getValue()) + "-" + buildNumber;
    }

    public String getBuildId() {
        return buildId;
    }

    public long getBuildNumber() {
        return buildNumber;
    }

    public long getBuildTime() {
        return buildTime;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setBuildNumber(long buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setBuildTime(long buildTime) {
        this.buildTime = buildTime;
    }
}
