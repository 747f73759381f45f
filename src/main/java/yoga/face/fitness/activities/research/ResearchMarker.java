package yoga.face.fitness.activities.research;

/**
 * Hilt_ResearchFragment casts its component to this type and injects the fragment through it.
 */
public abstract interface ResearchMarker {
    void injectResearchFragment(ResearchFragment fragment);
}
