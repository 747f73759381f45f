/*
 * Publishes the stage codes 1 through 5 in one shared static array.
 */
package analytics;

public abstract class StageCodes
{

    public static final int codes[] = {
        1, 2, 3, 4, 5
    };

    protected StageCodes()
    {
    }

}
