/*
 * FlatBase variant that adds status 1022 and stores the constructor's number under status 1023.
 */
package com.jalrinor.alchemix.level.hazard;

import com.jalrinor.alchemix.level.hazard.base.FlatBase;

public class ValueIcon extends FlatBase
{
    public ValueIcon( int number )
    {
        super();
        addStatus( 1022 );
        setStatus( 1023, number );
    }
}
