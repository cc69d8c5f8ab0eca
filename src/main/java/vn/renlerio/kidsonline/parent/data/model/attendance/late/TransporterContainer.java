/*
 * Groups transporters under one Type with an optional name, creating the list on first use.
 * addTransporter puts an entry whose id is 0 at the front and appends all others, so the id-0
 * entry leads the list whenever it is added.
 */
package vn.renlerio.kidsonline.parent.data.model.attendance.late;

import java.util.ArrayList;
import java.util.List;

public class TransporterContainer {
    private Type type;
    private List<Transporter> transporters;
    private String name;

    public TransporterContainer(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Creates and stores an empty list on first call, so the caller can add to the returned list
     * directly and the additions are kept.
     */
    public List<Transporter> getTransporters() {
        if (transporters == null) {
            transporters = new ArrayList<>();
        }
        return transporters;
    }

    public void setTransporters(List<Transporter> transporters) {
        this.transporters = transporters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addTransporter(Transporter childTransporter) {
        if (transporters == null) {
            transporters = new ArrayList<>();
        }
        // Each id-0 entry goes to index 0, so several of them end up in reverse order of adding:
        // adding A(0) then B(0) gives [B, A]. Any other id keeps arrival order at the end.
        if (Integer.valueOf(0).equals(childTransporter.getId())) {
            transporters.add(0, childTransporter);
        } else {
            transporters.add(childTransporter);
        }
    }

    public enum Type {
        REGULARLY, UNEXPECTED, GUARDIAN
    }

}
