// Stand-in for the UpdateAppUtils library (not served by Maven Central): whether the update is forced.
package model;

public class UpdateConfig {
    private boolean force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
