package yoga.face.fitness.activities.research

import yoga.face.fitness.R

/**
 * The variants of the research survey dialog. Each user is put in one group for good; the group
 * decides the header image, texts, the survey link and the impression URL.
 */
enum class ResearchGroup(
    val key: String,
    val headerImageRes: Int,
    val titleRes: Int,
    val bodyRes: Int,
    val downloadUrl: String,
    val impressionUrl: String,
) {
    GROUP_A(
        "research_a",
        R.drawable.research_header_a,
        R.string.research_title_a,
        R.string.research_body_a,
        "https://forms.example/research-survey-a",
        "https://forms.example/research-impression?group=research_a",
    ),
    GROUP_B(
        "research_b",
        R.drawable.research_header_b,
        R.string.research_title_b,
        R.string.research_body_b,
        "https://forms.example/research-survey-b",
        "https://forms.example/research-impression?group=research_b",
    ),
}
