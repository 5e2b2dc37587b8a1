// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.plugins.backfill.error;

/** Asks for the backfill (Gravite) ad instead of Google's. */
public class DirectCallToGravite extends Exception {
    public DirectCallToGravite() {
        super("direct call to Gravite");
    }
}
