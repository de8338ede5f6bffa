/*
 * Holds one launch option, hideLogs, which defaults to false.
 */
package app.project;

import app.serial.SerialAlias;

public class LaunchConfig {
    @SerialAlias("hideLogs")
    private boolean hideLogs = false;
}
