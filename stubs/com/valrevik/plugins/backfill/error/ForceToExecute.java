// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.plugins.backfill.error;

public class ForceToExecute extends Exception {
    public ForceToExecute() {
        super("Gravite forced");
    }
}
