package yoga.face.fitness.activities.research;

/**
 * Empty marker interface; it declares no members, so implementing it adds nothing to provide.
 */
public abstract interface ResearchMarker {
}
