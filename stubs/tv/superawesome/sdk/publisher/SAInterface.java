// Stand-in for the SuperAwesome ads SDK, which no registry serves: called members only; every load ends with adEmpty (no fill).
package tv.superawesome.sdk.publisher;

public interface SAInterface {
    void onEvent(int placementId, SAEvent event);
}
