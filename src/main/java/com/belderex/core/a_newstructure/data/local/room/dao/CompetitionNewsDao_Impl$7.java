package com.belderex.core.a_newstructure.data.local.room.dao;

import com.belderex.core.a_newstructure.data.local.room.model.CompetitionNews;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Updates the entity inside a transaction.
class CompetitionNewsDao_Impl$7 implements Callable<Unit> {
  CompetitionNews news;
  CompetitionNewsDao_Impl dao;

  /**
   * Set both fields before call(). The update matches the stored row by news' id, and an unknown
   * id updates nothing.
   */
  @Override
  public Unit call() {
    CompetitionNewsDao_Impl.getDatabase(dao).e();
    try {
      CompetitionNewsDao_Impl.getUpdateAdapter(dao).j(news);
      CompetitionNewsDao_Impl.getDatabase(dao).F();
      return Unit.a;
    } finally {
      CompetitionNewsDao_Impl.getDatabase(dao).i();
    }
  }
}
