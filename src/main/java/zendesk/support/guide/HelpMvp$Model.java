/*
 * Contract for loading help content; neither method returns a value, both hand their list results
 * to the supplied f argument.
 */
package zendesk.support.guide;

import fl.f;

import java.util.List;

import zendesk.support.ArticleItem;
import zendesk.support.HelpItem;
import zendesk.support.SectionItem;

public interface HelpMvp$Model
{

    /**
     * Filters by category ids, section ids and label names, yielding HelpItem entries.
     */
    public abstract void getArticles(List<Long> categoryIds, List<Long> sectionIds, String labelNames[], f<List<HelpItem>> callback);

    public abstract void getArticlesForSection(SectionItem sectionItem, String labelNames[], f<List<ArticleItem>> callback);
}
