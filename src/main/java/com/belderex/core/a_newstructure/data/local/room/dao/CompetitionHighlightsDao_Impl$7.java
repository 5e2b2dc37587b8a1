package com.belderex.core.a_newstructure.data.local.room.dao;

import com.belderex.core.a_newstructure.data.local.room.model.CompetitionHighlights;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Updates the entity inside a transaction.
class CompetitionHighlightsDao_Impl$7 implements Callable<Unit> {
  CompetitionHighlights highlights;
  CompetitionHighlightsDao_Impl dao;

  /**
   * Both fields must be set before call(). The stored row is found by the entity's id, and an
   * unknown id changes nothing.
   */
  @Override
  public Unit call() {
    CompetitionHighlightsDao_Impl.getDatabase(dao).e();
    try {
      CompetitionHighlightsDao_Impl.getUpdateAdapter(dao).j(highlights);
      CompetitionHighlightsDao_Impl.getDatabase(dao).F();
      return Unit.a;
    } finally {
      CompetitionHighlightsDao_Impl.getDatabase(dao).i();
    }
  }
}
