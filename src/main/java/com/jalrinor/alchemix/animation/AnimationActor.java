/*
 * Skeleton actor preset that passes the value 10 and the name "animation" to its parent
 * constructor.
 */
package com.jalrinor.alchemix.animation;

import app.actor.SkeletonActor;

public class AnimationActor extends SkeletonActor
{
    public AnimationActor()
    {
        super( 10, "animation" );
    }
}
