package com.belderex.core.a_newstructure.data.local.room.dao;

import com.belderex.core.a_newstructure.data.local.room.model.CompetitionNews;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Deletes the entity inside a transaction.
class CompetitionNewsDao_Impl$6 implements Callable<Unit> {
  CompetitionNews news;
  CompetitionNewsDao_Impl dao;

  /**
   * Set news and dao before call(). A null dao throws NullPointerException in getDatabase. The row
   * is chosen by news' id alone.
   */
  @Override
  public Unit call() {
    CompetitionNewsDao_Impl.getDatabase(dao).e();
    try {
      CompetitionNewsDao_Impl.getDeletionAdapter(dao).j(news);
      CompetitionNewsDao_Impl.getDatabase(dao).F();
      return Unit.a;
    } finally {
      CompetitionNewsDao_Impl.getDatabase(dao).i();
    }
  }
}
