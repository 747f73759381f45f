/*
 * Empty interface that declares no members to implement.
 */
package yoga.face.fitness.activities.onboarding.facetype;

public interface FaceTypeCallback {
    
}
