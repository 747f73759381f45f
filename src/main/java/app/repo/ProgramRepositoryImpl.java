/*
 * Serves a language's program list by handing the request straight to the injected ProgramDao and
 * returning its Flow unchanged.
 */
package app.repo;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.data.ProgramDataSource;
import app.db.ProgramDao;

import yoga.face.fitness.db.yoga.entities.YogaProgram;

public final class ProgramRepositoryImpl extends ProgramDataSource {
  public final ProgramDao yogaProgramDao;

  public ProgramRepositoryImpl(ProgramDao yogaProgramDao) {
    this.yogaProgramDao = yogaProgramDao;
  }

  @Override
  public Flow<List<YogaProgram>> loadPrograms(String lang) {
    return this.yogaProgramDao.queryProgramsByLang(lang);
  }
}
