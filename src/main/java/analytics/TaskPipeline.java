/*
 * Builds a five-stage chain in which each stage is constructed around the previous one, from
 * JsonSerializer innermost to EventDispatcher outermost, and keeps only the outermost stage.
 */
package analytics;

public final class TaskPipeline {
  public final EventDispatcher pipeline;

  public TaskPipeline() {
    JsonSerializer step1 = new JsonSerializer();
    ResultDecorator step2 = new ResultDecorator(step1);
    RequestBuilder step3 = new RequestBuilder(step2);
    EventDispatcher2 step4 = new EventDispatcher2(step3);
    EventDispatcher step5 = new EventDispatcher(step4);
    this.pipeline = step5;
  }
}
