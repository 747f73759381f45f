package app.download.batch;

import app.cache.error.SpaceException;
import app.download.core.BatchItemResult;
import app.download.core.BatchResult;
import app.download.core.DownloadEntity;
import app.download.core.DownloadEvent;
import app.download.core.DownloadSource;
import app.download.core.FetchProvider;
import app.download.core.FileStore;
import app.download.core.scheduler.SchedulersFactory;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * 批量下载实现类，实现多线程下载并发控制
 * 
 * <p>该类负责管理多个下载实体的并发下载、进度跟踪、以及存储空间检查。
 * 使用 RxJava 实现响应式编程模型，支持进度上报。
 * 
 * <p>功能特性：
 * <ul>
 *   <li>多线程并发下载</li>
 *   <li>实时进度跟踪（每个文件和总体进度）</li>
 *   <li>存储空间检查，避免磁盘已满</li>
 *   <li>使用 RxJava 的 onBackpressureLatest 防止内存溢出</li>
 * </ul>
 */
public final class BatchDownload extends DownloadSource {

  /** 要下载的实体列表 */
  public final List<DownloadEntity> entities;

  /** 连接池，用于创建下载请求 */
  public final FetchProvider connectionsPool;

  /** 调度器工厂，用于线程管理 */
  public final SchedulersFactory schedulersFactory;

  /** 文件缓存管理器，用于获取和管理文件 */
  public final FileStore cacheManager;

  /** 已完成的实体列表 */
  public final List<DownloadEntity> completedEntities = Collections.synchronizedList(new ArrayList<>());
  
  /** 当前正在执行的 Flowable 引用，用于复用 */
  public final AtomicReference<Flowable<BatchResult>> flowableRef =
          new AtomicReference<>();

  /**
   * @param entities 要下载的实体列表
   * @param connectionsPool 连接池，用于创建下载请求
   * @param schedulersFactory 调度器工厂，用于线程管理
   * @param cacheManager 文件缓存管理器，用于获取和管理文件
   */
  @SuppressWarnings("unchecked")
  public BatchDownload(
          List<? extends DownloadEntity> entities,
          FetchProvider connectionsPool,
          SchedulersFactory schedulersFactory,
          FileStore cacheManager) {
    super();
    // Unchecked cast. The caller's list is kept, not copied, so its later changes show here.
    this.entities = (List<DownloadEntity>) entities;
    this.connectionsPool = connectionsPool;
    this.schedulersFactory = schedulersFactory;
    this.cacheManager = cacheManager;
  }

  /**
   * 观察批量下载结果
   * 
   * <p>执行流程：
   * <ol>
   *   <li>如果已有进行中的 Flowable，直接返回</li>
   *   <li>检查是否所有实体都已下载完成，如果是则直接返回结果</li>
   *   <li>创建 RxJava Scheduler 用于并发控制</li>
   *   <li>为每个实体创建下载 Flowable</li>
   *   <li>使用 merge 合并所有下载 Flowable（并发执行）</li>
   *   <li>对每个下载结果进行映射，更新进度</li>
   *   <li>检查存储空间，如果不足则返回错误</li>
   *   <li>计算总体进度并返回 BatchResult</li>
   * </ol>
   * 
   * @return 批量下载结果的 Flowable 流
   */
  @Override
  public Flowable<BatchResult> observeBatchResults() {
    // 如果已有进行中的 Flowable，复用它
    final Flowable<BatchResult> current = flowableRef.get();
    // Callers share the running flowable until doFinally clears it. After that, a call builds a
    // new pipeline.
    if (current != null) {
      return current;
    }

    // 优化：如果所有实体都已完成，直接返回结果，避免创建新的下载任务
    if (completedEntities.size() == entities.size()) {
      // Reached when every entity finished in an earlier run, since completedEntities holds no
      // duplicate ids. An empty entities list also lands here and yields an empty result.
      final List<BatchItemResult> completedResults = new ArrayList<>(completedEntities.size());
      for (DownloadEntity it : completedEntities) {
        // Files are looked up in the store again, since a completed entity keeps no File of its
        // own.
        completedResults.add(new BatchItemResult(1f, it, cacheManager.getFile(it)));
      }
      return Flowable.just(new BatchResult(completedResults));
    }

    // 创建专用调度器，用于并发控制
    final Scheduler scheduler = schedulersFactory.create();
    
    // 为每个实体创建下载 Flowable
    final List<Flowable<EntryResult>> flowables = new ArrayList<>(entities.size());
    for (DownloadEntity entity : entities) {
      // One fetcher per entity. ResultMapper tags each event with its entity so merged events can
      // be told apart.
      flowables.add(connectionsPool.createFetcher(entity, null).observeProgress()
              .map(new ResultMapper(entity, this)));
    }

    // 用于跟踪每个实体下载进度的 Map
    final Map<DownloadEntity, EntryProgress> keyedProgress = Collections.synchronizedMap(
            new HashMap<DownloadEntity, EntryProgress>()
    );
    for (DownloadEntity entity : entities) {
      // Every entity starts at zero, so results list all entities before their first event.
      keyedProgress.put(entity, new EntryProgress(0f, 0L, null));
    }

    final AtomicLong availableSpace = new AtomicLong();
    // Free space is read once up front and refreshed after each finished file.
    availableSpace.set(cacheManager.getAvailableSpace());

    // 使用 merge 合并所有下载 Flowable，并发执行
    final Flowable<BatchResult> flowable = Flowable.merge(flowables)
            .subscribeOn(scheduler)  // 在指定线程执行
            .flatMap(entry -> {
              // Runs for every merged event. Returning an error here ends the whole batch.
              final DownloadEvent event = entry.getResult();
              if (event instanceof DownloadEvent.ResultEvent) {
                // 处理下载完成事件
                // 更新可用空间
                availableSpace.set(cacheManager.getAvailableSpace());

                // 如果实体未在已完成列表中，添加它
                boolean completed = false;
                for (DownloadEntity it : completedEntities) {
                  // Matched by id, so a repeated result for the same entity adds it only once.
                  if (Intrinsics.areEqual(it.getId(), entry.getIdentifier().getId())) {
                    completed = true;
                    break;
                  }
                }
                if (!completed) {
                  completedEntities.add(entry.getIdentifier());
                }

                // 更新完成实体的进度（100%）
                keyedProgress.put(entry.getIdentifier(), new EntryProgress(
                        1f,
                        0L,
                        ((DownloadEvent.ResultEvent) event).getResult()
                ));
              } else if (event instanceof DownloadEvent.ProgressEvent) {
                // 处理进度更新事件
                // 更新实体的下载进度和已下载字节数
                final DownloadEvent.ProgressEvent progressEvent = (DownloadEvent.ProgressEvent) event;
                // bytes holds the bytes still to come, the part of the content length not yet
                // cached. A finished entity counts 0 from then on.
                keyedProgress.put(entry.getIdentifier(), new EntryProgress(
                        progressEvent.getProgress(),
                        (long) (progressEvent.getContentLength() * (1f - progressEvent.getProgress())),
                        null
                ));
              }

              // 计算所有实体的总下载字节数
              final EntryProgress emptyEntry = new EntryProgress(0f, 0L, null);
              if (entities.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
              }
              // Example: two files in progress with 300 and 500 bytes still to come, and 700 bytes
              // free. 800 >= 700, so the batch fails with SpaceException.
              long received = 0L;
              for (DownloadEntity it : entities) {
                final EntryProgress entryProgress = keyedProgress.get(it);
                if (entryProgress == null) {
                  received += emptyEntry.getBytes();
                } else {
                  received += entryProgress.getBytes();
                }
              }

              // 检查存储空间是否足够
              if (received >= availableSpace.get()) {
                // 空间不足，返回错误
                return Flowable.<BatchResult>error(new SpaceException());
              }
              // 空间足够，构建批量下载结果
              final List<BatchItemResult> results = new ArrayList<>();
              // Order follows the HashMap key set, not the entities list.
              for (DownloadEntity it : keyedProgress.keySet()) {
                final EntryProgress progress = keyedProgress.get(it);
                final float value = progress != null ? progress.getProgress() : 0.0f;
                final EntryProgress fileProgress = keyedProgress.get(it);
                results.add(new BatchItemResult(value, it, fileProgress != null ? fileProgress.getFile() : null));
              }
              final BatchResult result = new BatchResult(results);
              return Flowable.just(result);
            })
            .doFinally(() -> {
              // 下载完成时清理 Flowable 引用并关闭调度器
              flowableRef.set(null);
              // Runs on completion, error or cancel. Clears the cache so the next call rebuilds,
              // and shuts down this run's scheduler.
              scheduler.shutdown();
            })
            .onBackpressureLatest()  // 使用最新策略避免背压
            .share();

    // 缓存这个 Flowable，以便后续订阅复用
    flowableRef.set(flowable);
    // Shared: subscribers use one run of the fetchers' streams, and doFinally runs once when that
    // run ends or the last subscriber cancels.
    return flowable;
  }

  /**
   * 观察单个实体的下载事件
   * 
   * @param entity 要下载的实体
   * @return 下载事件的 Flowable 流
   */
  @Override
  public Flowable<DownloadEvent> observeDownload(DownloadEntity entity) {
    // Builds a new fetcher on every call. Neither completedEntities nor progress is updated.
    return connectionsPool.createFetcher(entity, null).observeProgress();
  }

  /**
   * RxJava 映射器，将 DownloadEvent 映射为 EntryResult
   * 
   * <p>用于在 Flowable.merge 中关联下载结果和实体。</p>
   */
  private static final class ResultMapper implements Function<DownloadEvent, EntryResult> {

    private final DownloadEntity entity;
    private final BatchDownload batchDownload;

    ResultMapper(DownloadEntity entity, BatchDownload batchDownload) {
      this.entity = entity;
      this.batchDownload = batchDownload;
    }

    @Override
    public EntryResult apply(DownloadEvent it) {
      // EntryResult is an inner class, so it is created through the owning BatchDownload.
      return batchDownload.new EntryResult(it, entity);
    }
  }

  /**
   * 单个实体的下载结果
   */
  public final class EntryResult {

    /** 下载事件结果 */
    public final DownloadEvent result;

    /** 实体标识符 */
    public final DownloadEntity identifier;

    /**
     * @param result 下载事件结果
     * @param identifier 实体标识符
     */
    public EntryResult(DownloadEvent result, DownloadEntity identifier) {
      this.result = result;
      this.identifier = identifier;
    }

    public DownloadEntity getIdentifier() {
      return identifier;
    }

    public DownloadEvent getResult() {
      return result;
    }
  }

  /**
   * 单个文件的下载进度
   */
  public final class EntryProgress {

    /** 下载进度 */
    public final float progress;

    /** 已上报的字节数 */
    public final long bytes;

    /** 已下载的文件（如果下载完成） */
    public final File file;

    /**
     * @param progress 下载进度
     * @param bytes 已上报的字节数
     * @param file 已下载的文件（如果下载完成）
     */
    public EntryProgress(float progress, long bytes, File file) {
      // progress is 1f once complete. bytes is the last reported content length, or 0 when done.
      this.progress = progress;
      this.bytes = bytes;
      this.file = file;
    }

    public File getFile() {
      return file;
    }

    public long getBytes() {
      return bytes;
    }

    public float getProgress() {
      return progress;
    }
  }
}
