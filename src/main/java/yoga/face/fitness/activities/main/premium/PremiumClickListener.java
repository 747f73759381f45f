/*
 * Callback interface whose one method receives a PremiumEvent.
 */
package yoga.face.fitness.activities.main.premium;

public interface PremiumClickListener {
    void didReceive(PremiumEvent premiumEvent);
}
