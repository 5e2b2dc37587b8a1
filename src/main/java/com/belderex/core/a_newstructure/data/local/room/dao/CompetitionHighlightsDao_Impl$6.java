package com.belderex.core.a_newstructure.data.local.room.dao;

import com.belderex.core.a_newstructure.data.local.room.model.CompetitionHighlights;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Deletes the entity inside a transaction.
class CompetitionHighlightsDao_Impl$6 implements Callable<Unit> {
  CompetitionHighlights highlights;
  CompetitionHighlightsDao_Impl dao;

  /**
   * Both fields must be set before call(). A null dao throws NullPointerException inside
   * getDatabase. Only highlights' id chooses the deleted row.
   */
  @Override
  public Unit call() {
    CompetitionHighlightsDao_Impl.getDatabase(dao).e();
    try {
      CompetitionHighlightsDao_Impl.getDeletionAdapter(dao).j(highlights);
      CompetitionHighlightsDao_Impl.getDatabase(dao).F();
      return Unit.a;
    } finally {
      CompetitionHighlightsDao_Impl.getDatabase(dao).i();
    }
  }
}
