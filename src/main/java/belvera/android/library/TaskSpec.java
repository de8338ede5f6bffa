/*
 * Job configuration whose builder takes the class to run and a delay in milliseconds. The builder
 * passes the delay to setDelay and wraps the accumulated WorkRecord in a TaskSpec when build is
 * called.
 */
package belvera.android.library;

public class TaskSpec extends BaseJobConfig {

    public TaskSpec(WorkRecord workRecord) {
        super(workRecord);
    }

    public static class Builder extends BaseJobConfig.BaseBuilder {

        /**
         * The delay is set at construction, so each Builder starts with its run-after time already
         * applied.
         */
        public Builder(Class runnerClass, long runAfterMillis) {
            super(runnerClass);
            setDelay(runAfterMillis);
        }

        @Override
        public Builder self() {
            return this;
        }

        public TaskSpec build() {
            return new TaskSpec(this.config);
        }
    }
}
